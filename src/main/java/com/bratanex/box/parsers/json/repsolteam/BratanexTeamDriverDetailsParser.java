package com.bratanex.box.parsers.json.repsolteam;

import android.util.Log;

import com.bratanex.box.objects.repsolteam.BratanexTeamDriverDetails;
import com.bratanex.box.utils.Text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON del servicio "Bratanex Team Driver Details".
 * La estructura del JSON viene definida del siguiente modo:
 * <p/>
 * <pre>
 * {@code
 * <piloto-equipo-bratanex-comun>
 *      <id-piloto></id-piloto>
 *      <nombre-piloto></nombre-piloto>
 *      <cod-pais></cod-pais>
 *      <links>
 *              <rel></rel>
 *              <href></href>
 *      </links>
 * </piloto-equipo-bratanex-comun>
 * }
 * </pre>
 */

public class BratanexTeamDriverDetailsParser {

    private static final String DEBUG_TAG = "RTDDetailsParser";

    private static final String DRIVER_DETAILS = "piloto-equipo-bratanex-comun";
    private static final String DRIVER_ID = "id-piloto";
    private static final String DRIVER_NAME = "nombre-piloto";
    private static final String COUNTRY_CODE = "cod-pais";
    private static final String NEXT_GP = "info-prox-gp";
    private static final String CHAMPIONSHIP_STANDINGS = "info-prox-gp";
    private static final String CAREER = "info-prox-gp";
    private static final String SIGNATURE = "firma";
    private static final String PICTURE = "foto";
    private static final String LINKS = "links";
    private static final String RELATION = "rel";
    private static final String HREF = "href";
    private static final int NAME = 0;
    private static final int SURNAME = 1;

    private JSONObject bratanexTeamDriverDetailsJson;
    private BratanexTeamDriverDetails bratanexTeamDriverDetails;

    /**
     * Only stores the response. isValidResponse must return true before parseResponse, because the
     * JSON is used without a null check.
     */
    public BratanexTeamDriverDetailsParser(JSONObject driverDetailsJson) {

        bratanexTeamDriverDetailsJson = driverDetailsJson;
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (bratanexTeamDriverDetailsJson == null) {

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

        try {

            JSONObject objectElement = bratanexTeamDriverDetailsJson.getJSONObject(DRIVER_DETAILS);

            // This is created before the fields are read. After a failure the getter returns this
            // partly filled object; before any parse it returns null.
            bratanexTeamDriverDetails = new BratanexTeamDriverDetails();

            bratanexTeamDriverDetails.setId(objectElement.has(DRIVER_ID) ? objectElement.getString(DRIVER_ID) : "");
            // The name is split on single spaces: "A B C" gives name "A" and surname "B", and the
            // rest is dropped. A value with a single word gives an empty surname.
            bratanexTeamDriverDetails.setDriverName(objectElement.has(DRIVER_NAME) ? getInfo(objectElement.getString(DRIVER_NAME), NAME) : "");
            bratanexTeamDriverDetails.setDriverSurname(objectElement.has(DRIVER_NAME) ? getInfo(objectElement.getString(DRIVER_NAME), SURNAME) : "");
            bratanexTeamDriverDetails.setCountryCode(objectElement.has(COUNTRY_CODE) ? objectElement.getString(COUNTRY_CODE) : "");

            // The "links" array is required. Without it the parse fails after the simple fields
            // above are already set.
            JSONArray linksArray = objectElement.getJSONArray(LINKS);

            final int count = linksArray.length();

            for (int i = 0; i < count; i++) {

                objectElement = linksArray.getJSONObject(i);

                // Each link is matched by its "rel" value. A link with no "rel" or an unknown one
                // is ignored, and a repeated rel overwrites the earlier URL. A missing "href"
                // stores an empty string.
                if (objectElement.has(RELATION) && PICTURE.equals(objectElement.getString(RELATION))) {

                    bratanexTeamDriverDetails.setPictureUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");

                } else if (objectElement.has(RELATION) && SIGNATURE.equals(objectElement.getString(RELATION))) {

                    bratanexTeamDriverDetails.setSignatureUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");

                } else if (objectElement.has(RELATION) && NEXT_GP.equals(objectElement.get(RELATION))) {

                    bratanexTeamDriverDetails.setNextGpUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");

                } else if (objectElement.has(RELATION) && CHAMPIONSHIP_STANDINGS.equals(objectElement.get(RELATION))) {

                        bratanexTeamDriverDetails.setChampionshipStandingsUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");

                } else if (objectElement.has(RELATION) && CAREER.equals(objectElement.get(RELATION))) {

                    bratanexTeamDriverDetails.setDriverCareerUrl(objectElement.has(HREF) ? Text.cleanBackSlash(objectElement.getString(HREF)) : "");
                }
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
    public BratanexTeamDriverDetails getBratanexTeamDriverDetails() {

        return bratanexTeamDriverDetails;
    }

    /**
     * Returns the word at position infoType in a space-separated name. Two spaces in a row make an
     * empty word, so "A  B" has an empty surname.
     */
    private String getInfo(String driverName, int infoType) {

        String[] splitText = driverName.split(" ");
        return infoType < splitText.length ? splitText[infoType] : "";
    }
}
