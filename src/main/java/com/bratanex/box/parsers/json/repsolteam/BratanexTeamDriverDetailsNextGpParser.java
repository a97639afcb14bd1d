package com.bratanex.box.parsers.json.repsolteam;

import android.util.Log;

import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDetails;
import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDrescriptionParagraph;
import com.bratanex.box.utils.Text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON del servicio "Bratanex Team Driver Details NextGp".
 * La estructura del JSON viene definida del siguiente modo:
 * <p/>
 * <pre>
 * {@code
 * <piloto-equipo-bratanex-proximo-gp>
 *      <id-piloto></id-piloto>
 *      <nombre-competicion></nombre-competicion>
 *      <cod-pais-competicion></cod-pais-competicion>
 *      <parrafos>
 *              <titulo></titulo>
 *              <descripcion></descripcion>
 *      </parrafos>
 * </piloto-equipo-bratanex-proximo-gp>
 * }
 * </pre>
 */
public class BratanexTeamDriverDetailsNextGpParser {

    private static final String DEBUG_TAG = "RTDDetailsNextGpParser";

    private static final String NEXT_GP = "piloto-equipo-bratanex-proximo-gp";
    private static final String DRIVER_ID = "id-piloto";
    private static final String GP_NAME = "nombre-competicion";
    private static final String GP_COUNTRY_CODE = "cod-pais-competicion";
    private static final String GP_DESCRIPTION = "parrafos";
    private static final String TITLE = "titulo";
    private static final String DESCRIPTION = "descripcion";

    private JSONObject gpDetailsJson;
    private BratanexTeamNextGpDetails bratanexTeamNextGpDetails;

    /**
     * The details object is only created in parseResponse. The getter returns null before that
     * call, or when "piloto-equipo-bratanex-proximo-gp" is missing.
     */
    public BratanexTeamDriverDetailsNextGpParser(JSONObject nextGpJson) {

        gpDetailsJson = nextGpJson;
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (gpDetailsJson == null) {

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

        BratanexTeamNextGpDrescriptionParagraph nextGpDrescriptionParagraph;

        try {

            JSONObject objectElement = gpDetailsJson.getJSONObject(NEXT_GP);

            // This is created before the paragraphs are read. If the method fails later, the
            // getter still returns this partly filled object even though parseResponse returned
            // false.
            bratanexTeamNextGpDetails = new BratanexTeamNextGpDetails();

            bratanexTeamNextGpDetails.setDriverId(objectElement.has(DRIVER_ID) ? objectElement.getString(DRIVER_ID) : "");
            bratanexTeamNextGpDetails.setGpName(objectElement.has(GP_NAME) ? objectElement.getString(GP_NAME) : "");
            bratanexTeamNextGpDetails.setGpCode(objectElement.has(GP_COUNTRY_CODE) ? objectElement.getString(GP_COUNTRY_CODE) : "");

            // Unlike the simple fields, "parrafos" is required: if it is missing or not an array,
            // this throws and the parse fails.
            JSONArray gpDescriptionParagraphArray = objectElement.getJSONArray(GP_DESCRIPTION);

            final int count = gpDescriptionParagraphArray.length();

            for (int i = 0; i < count; i++) {

                // objectElement is reused for each paragraph, so the outer fields must be read
                // before this loop overwrites it.
                objectElement = gpDescriptionParagraphArray.getJSONObject(i);
                nextGpDrescriptionParagraph = new BratanexTeamNextGpDrescriptionParagraph();

                nextGpDrescriptionParagraph.setTitle(objectElement.has(TITLE) ? objectElement.getString(TITLE) : "");
                // Only the description goes through Text.cleanHtml; titles are stored as received.
                // Paragraphs keep their array order.
                nextGpDrescriptionParagraph.setDescription(objectElement.has(DESCRIPTION) ? Text.cleanHtml(objectElement.getString(DESCRIPTION)) : "");
                bratanexTeamNextGpDetails.addGpDescription(nextGpDrescriptionParagraph);
            }

        } catch (JSONException e) {

            Log.e(DEBUG_TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * Recupera los detalles del siguiente Gran Premio.
     * @return Detalles del siguiente Gran Premio.
     */
    public BratanexTeamNextGpDetails getBratanexTeamNextGpDetails() {
        return bratanexTeamNextGpDetails;
    }
}
