package com.bratanex.box.parsers.json.repsolteam;

import android.content.Context;
import android.util.Log;

import com.calrobex.R;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.utils.Text;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON del servicio "Bratanex Team Drivers".
 * La estructura del JSON viene definida del siguiente modo:
 * <p/>
 * <pre>
 * {@code
 * <pilotos-equipo-bratanex>  ->  ARRAY
 *       <nombre-piloto></nombre-piloto>
 *       <id-piloto></id-piloto>
 *       <posicion></posicion>
 *       <puntos></puntos>
 *       <links>
 *              <rel></rel>
 *              <href></href>
 *       </links>
 *  </pilotos-equipo-bratanex>
 * }
 * </pre>
 */

public class BratanexTeamDriverParser {

    private static final String DEBUG_TAG = "BratanexTeamDriverParser";

    private static final String DRIVERS = "pilotos-equipo-bratanex";
    private static final String DRIVER_NAME = "nombre-piloto";
    private static final String DRIVER_ID = "id-piloto";
    private static final String DRIVER_POSITION = "posicion";
    private static final String DRIVER_POINTS = "puntos";
    private static final String PICTURE = "foto";
    private static final String PICTURE_VERTICAL = "foto-vertical";
    private static final String SELF = "self";
    private static final String LINKS = "links";
    private static final String RELATION = "rel";
    private static final String HREF = "href";
    private static final int NAME = 0;
    private static final int SURNAME = 1;

    private Context context;
    private JSONObject bratanexTeamDriverJson;
    private List<BratanexTeamDriver> bratanexTeamDriverList;

    /**
     * context may be null. In that case fixed fallback texts are used instead of the string
     * resources.
     */
    public BratanexTeamDriverParser(Context cntxt, JSONObject driversJson) {

        context = cntxt;
        bratanexTeamDriverJson = driversJson;
        bratanexTeamDriverList = new ArrayList<>();
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (bratanexTeamDriverJson == null) {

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

        BratanexTeamDriver bratanexTeamDriver;

        try {

            // The "pilotos-equipo-bratanex" array is required. Without it the method returns false
            // and the list stays empty.
            JSONArray driversArray = bratanexTeamDriverJson.getJSONArray(DRIVERS);

            final int count = driversArray.length();

            for (int i = 0; i < count; i++) {

                bratanexTeamDriver = new BratanexTeamDriver();

                JSONObject objectElement = driversArray.getJSONObject(i);

                bratanexTeamDriver.setId(objectElement.has(DRIVER_ID) ? objectElement.getString(DRIVER_ID) : "");
                bratanexTeamDriver.setName(objectElement.has(DRIVER_NAME) ? getInfo(objectElement.getString(DRIVER_NAME), NAME) : "");
                bratanexTeamDriver.setSurname(objectElement.has(DRIVER_NAME) ? getInfo(objectElement.getString(DRIVER_NAME), SURNAME) : "");

                // getString turns a JSON null into the text "null", and getInt would throw on it.
                // So a missing or null points value becomes 0 instead of failing the parse.
                if (objectElement.has(DRIVER_POINTS) && !(objectElement.getString(DRIVER_POINTS).equals("null"))) {
                    bratanexTeamDriver.setPoints(objectElement.has(DRIVER_POINTS) ? objectElement.getInt(DRIVER_POINTS) : 0);
                } else {
                    bratanexTeamDriver.setPoints(0);
                }
                // Position has no null check: a JSON null or a non-numeric position throws and
                // stops the parse, and the drivers added before it are kept.
                bratanexTeamDriver.setPosition(objectElement.has(DRIVER_POSITION) ? objectElement.getInt(DRIVER_POSITION) : 0);

                if (context != null) {
                    bratanexTeamDriver.setPointsUnit(context.getString(R.string.bratanex_team_points_unit));
                    bratanexTeamDriver.setChampionshipType(context.getString(R.string.bratanex_team_championship_type));
                    // The "year" string resource must hold a plain integer; otherwise
                    // Integer.parseInt throws, and that exception is not caught here.
                    bratanexTeamDriver.setChampionshipYear(Integer.parseInt(context.getString(R.string.year)));
                } else {
                    // Without a context the championship year is never set.
                    bratanexTeamDriver.setPointsUnit("Pts");
                    bratanexTeamDriver.setChampionshipType("Mundial");
                }

                // Every driver must have a "links" array. A driver without one fails the whole
                // parse and is not added.
                JSONArray linksArray = objectElement.getJSONArray(LINKS);

                final int linksArrayLength = linksArray.length();

                for (int j = 0; j < linksArrayLength; j++) {

                    // From here objectElement points at link entries, so every driver field must
                    // be read above this loop.
                    objectElement = linksArray.getJSONObject(j);

                    // Links are chosen by "rel". Missing or unknown rel values are ignored, and a
                    // repeated rel keeps the last URL.
                    if (objectElement.has(RELATION) && PICTURE.equals(objectElement.getString(RELATION))) {

                        bratanexTeamDriver.setPictureUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");

                    } else if (objectElement.has(RELATION) && SELF.equals(objectElement.getString(RELATION))) {

                        bratanexTeamDriver.setInfoUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");

                    } else if (objectElement.has(RELATION) && PICTURE_VERTICAL.equals(objectElement.getString(RELATION))) {

                        bratanexTeamDriver.setPictureVerticalUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");
                    }
                }

                // A driver is added only after its links are read. The list is never cleared, so a
                // second parse adds every driver again.
                bratanexTeamDriverList.add(bratanexTeamDriver);
            }

        } catch (JSONException e) {

            Log.e(DEBUG_TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * Recupera la información relativa a los pilotos de Bratanex Team.
     * @return Información de los pilotos de Bratanex Team.
     */
    public List<BratanexTeamDriver> getBratanexTeamDriverList() {

        return bratanexTeamDriverList;
    }

    /**
     * Returns the word at position infoType in a space-separated name. For example, "A B C" gives
     * "A" for NAME and "B" for SURNAME, and a one-word name gives an empty SURNAME.
     */
    private String getInfo(String driverName, int infoType) {

        String[] splitText = driverName.split(" ");
        return infoType < splitText.length ? splitText[infoType] : "";
    }
}
