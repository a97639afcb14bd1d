package com.bratanex.box.parsers.json.promotions;

import android.util.Log;

import com.bratanex.box.objects.promotions.PromotionsWallpaper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON con promociones de tipo WALLPAPER.
 * La estructura del JSON es la siguiente:
 * <p/>
 * <pre>
 * {@code
 * <fanzone-promociones>  ->    ARRAY u OBJETO
 *      <descripcion></descripcion>
 *      <id-promocion></id-promocion>
 *      <link-foto></link-foto>
 *      <url></url>
 * </fanzone-promociones>
 * }
 * </pre>
 */

public class PromotionsWallpapersParser {

    private static final String DEBUG_TAG = "PromotionsParser";

    private static final String PROMOTIONS_WALLPAPERS = "fanzone-promociones";
    private static final String WALLPAPER_ID = "id-promocion";
    private static final String WALLPAPER_DESCRIPTION = "descripcion";
    private static final String WALLPAPER_URL = "link-foto";
    private static final String PROMOTION_LINK = "url";

    private JSONObject promotionsWallpapersJson;
    private List<PromotionsWallpaper> promotionsWallpaperList;

    /**
     * Only stores the response. isValidResponse must return true before parseResponse is called,
     * because the JSON is used without a null check.
     */
    public PromotionsWallpapersParser(JSONObject promotionsJson) {

        promotionsWallpapersJson = promotionsJson;
        promotionsWallpaperList = new ArrayList<>();
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (promotionsWallpapersJson == null) {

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

        JSONObject objectElement;

        // get throws JSONException when "fanzone-promociones" is absent, so the method returns
        // false. Any value that is not an object goes to the array branch, where a string or
        // number also throws.
        try {

            // Pensado para capturar la respuesta en JSONArray o JSONObject.

            if (promotionsWallpapersJson.get(PROMOTIONS_WALLPAPERS) instanceof JSONObject) {

                objectElement = promotionsWallpapersJson.getJSONObject(PROMOTIONS_WALLPAPERS);
                PromotionsWallpaper promotionsWallpaper = new PromotionsWallpaper();

                // Both branches map the fields the same way: id 0 and empty strings for missing
                // keys. A change to one branch must be repeated in the other. A single object
                // gives a one-element list.
                promotionsWallpaper.setId(objectElement.has(WALLPAPER_ID) ? objectElement.getInt(WALLPAPER_ID) : 0);
                promotionsWallpaper.setDescription(objectElement.has(WALLPAPER_DESCRIPTION) ? objectElement.getString(WALLPAPER_DESCRIPTION) : "");
                promotionsWallpaper.setWallpaperUrl(objectElement.has(WALLPAPER_URL) ? objectElement.getString(WALLPAPER_URL) : "");
                promotionsWallpaper.setLink(objectElement.has(PROMOTION_LINK) ? objectElement.getString(PROMOTION_LINK) : "");

                promotionsWallpaperList.add(promotionsWallpaper);

            } else {

                JSONArray promotionsArray = promotionsWallpapersJson.getJSONArray(PROMOTIONS_WALLPAPERS);

                final int count = promotionsArray.length();

                PromotionsWallpaper promotionsWallpaper;

                for (int i = 0; i < count; i++) {

                    // An element that is not an object throws and ends the parse, and the
                    // promotions added before it stay in the list.
                    objectElement = promotionsArray.getJSONObject(i);
                    promotionsWallpaper = new PromotionsWallpaper();

                    promotionsWallpaper.setId(objectElement.has(WALLPAPER_ID) ? objectElement.getInt(WALLPAPER_ID) : 0);
                    promotionsWallpaper.setDescription(objectElement.has(WALLPAPER_DESCRIPTION) ? objectElement.getString(WALLPAPER_DESCRIPTION) : "");
                    promotionsWallpaper.setWallpaperUrl(objectElement.has(WALLPAPER_URL) ? objectElement.getString(WALLPAPER_URL) : "");
                    promotionsWallpaper.setLink(objectElement.has(PROMOTION_LINK) ? objectElement.getString(PROMOTION_LINK) : "");

                    // Entries build up across calls because the list is never cleared.
                    promotionsWallpaperList.add(promotionsWallpaper);
                }
            }

        } catch (JSONException e) {

            Log.e(DEBUG_TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * Recupera la lista de promociones de tipo WALLPAPER.
     * @return Lista de promociones.
     */
    public List<PromotionsWallpaper> getPromotionsWallpaperList() {

        return promotionsWallpaperList;
    }
}
