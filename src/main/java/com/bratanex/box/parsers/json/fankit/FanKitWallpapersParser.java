package com.bratanex.box.parsers.json.fankit;

import android.util.Log;

import com.bratanex.box.objects.fankit.FanKitWallpaper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON del servicio "Fan Kit Wallpapers". La estructura
 * del JSON viene definida del siguiente modo:
 * <p/>
 * <pre>
 * {@code
 * <fanzone-wallpapers>
 *      <descripcion></descripcion>
 *      <id-wallpaper></id-wallpaper>
 *      <link></link>
 * </fanzone-wallpapers>
 * }
 * </pre>
 */

public class FanKitWallpapersParser {

    private static final String DEBUG_TAG = "FanKitWallpapersParser";

    private static final String FAN_KIT_WALLPAPERS = "fanzone-wallpapers";
    private static final String WALLPAPER_ID = "id-wallpaper";
    private static final String WALLPAPER_DESCRIPTION = "descripcion";
    private static final String WALLPAPER_URL = "link";
    private static final String TABLET = "Tablet";
    private static final String PHONE = "Phone";

    private JSONObject fanKitWallpapersJson;
    private List<FanKitWallpaper> fanKitWallpaperList;

    /**
     * Only stores the response. Call isValidResponse first, because parseResponse uses the JSON
     * without a null check, and a NullPointerException is not caught there.
     */
    public FanKitWallpapersParser(JSONObject fanKitJson) {

        fanKitWallpapersJson = fanKitJson;
        fanKitWallpaperList = new ArrayList<>();
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (fanKitWallpapersJson == null) {

            return false;

        } else {

            return true;
        }
    }


    /**
     * Recupera los datos de la respuesta en JSON.
     * @return False si se ha producido algún error con la estructura del JSON, true en cualquier otro caso.
     */
    public boolean parseResponse() {

        FanKitWallpaper fanKitWallpaper;
        JSONObject objectElement;

        try {

            // If "fanzone-wallpapers" is missing or is not an array, this throws, so the method
            // returns false and the list stays empty.
            JSONArray fanKitWallpapersArray = fanKitWallpapersJson.getJSONArray(FAN_KIT_WALLPAPERS);

            final int count = fanKitWallpapersArray.length();

            for (int i = 0; i < count; i++) {

                objectElement = fanKitWallpapersArray.getJSONObject(i);
                fanKitWallpaper = new FanKitWallpaper();

                // A missing field gets a default: id 0, or an empty description or URL. A
                // non-numeric id throws and ends the loop, and the wallpapers added before it stay
                // in the list.
                fanKitWallpaper.setId(objectElement.has(WALLPAPER_ID) ? objectElement.getInt(WALLPAPER_ID) : 0);
                String description = objectElement.has(WALLPAPER_DESCRIPTION) ? objectElement.getString(WALLPAPER_DESCRIPTION) : "";
                fanKitWallpaper.setDescription(description);
                fanKitWallpaper.setWallpaperUrl(objectElement.has(WALLPAPER_URL) ? objectElement.getString(WALLPAPER_URL) : "");

                // The match is case-sensitive and both checks run, so a description containing
                // both "Tablet" and "Phone" marks the wallpaper for both devices. An empty
                // description sets neither flag.
                if (description.contains(TABLET)) {

                    fanKitWallpaper.setForTablet(true);
                }

                if (description.contains(PHONE)) {

                    fanKitWallpaper.setForPhone(true);
                }

                // The list is never cleared, so calling parseResponse twice adds every wallpaper
                // again.
                fanKitWallpaperList.add(fanKitWallpaper);
            }

        } catch (JSONException e) {

            Log.e(DEBUG_TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * Recupera la lista de fondos de escritorio de "Fan Kit".
     * @return Lista de fondos de escritorio.
     */
    public List<FanKitWallpaper> getFanKitWallpapersList() {

        return fanKitWallpaperList;
    }
}
