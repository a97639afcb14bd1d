/*
 * Turns one circuit's JSON object into a MotoGpCircuitInfo with scalar fields, picture and
 * schedule links, optional highlight descriptions and a list of records. Callers construct the
 * parser, check isValidResponse, call parseResponse and, when it returns true, read
 * getMotoGpCircuitInfo. Missing scalar keys fall back to empty text or dash placeholders. A
 * missing links or records array fails the whole parse.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.motogp.MotoGpCircuitInfo;
import com.bratanex.box.objects.motogp.MotoGpCircuitInfoDescription;
import com.bratanex.box.objects.motogp.MotoGpCircuitsInfoRecords;
import com.bratanex.box.utils.Text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpCircuitParser {

    private static final String DEBUG_TAG = "MotoGpCircuitParser";

    private static final String ID = "id-circuito";
    private static final String DATE = "fecha-competicion";
    private static final String CAPACITY = "capacidad";
    private static final String LENGHT = "longitud";
    private static final String WIDTH = "ancho";
    private static final String SPEED = "velocidad-media";
    private static final String LEFT_CURVE = "curvas-izq";
    private static final String RIGHT_CURVE = "curvas-der";
    private static final String BUILT_YEAR = "anio-construccion";
    private static final String MODIFYING_YEAR = "anio-modificacion";
    private static final String LINKS = "links";
    private static final String REL = "rel";
    private static final String HREF = "href";
    private static final String PICTURE = "foto";
    private static final String SCHEDULE = "horarios";
    private static final String RECORDS = "records";
    private static final String CATEGORY = "categoria";
    private static final String TYPE = "tipo";
    private static final String YEAR = "anio";
    private static final String DRIVER_FULL_NAME = "piloto";
    private static final String DRIVER_TEAM = "equipo";
    private static final String DRIVER_DATA = "dato";
    private static final String CIRCUIT_INFO_DESCRIPTION = "highlights-circuito";
    private static final String TITLE = "titulo";
    private static final String DESCRIPTION = "descripcion";

    private Context context;
    private JSONObject motoGpCircuitsJson;
    private MotoGpCircuitInfo motoGpCircuitInfo;

    public MotoGpCircuitParser(Context context, JSONObject jsonObject) {
        this.context = context;
        this.motoGpCircuitsJson = jsonObject;
    }

    public boolean isValidResponse() {
        // Only tests for null. It says nothing about whether the expected keys exist, which
        // parseResponse discovers.
        return (motoGpCircuitsJson != null);
    }

    /**
     * Builds a fresh result on each call. It must follow a true isValidResponse, because a null
     * JSON object makes the first has call throw NullPointerException, which the JSONException
     * handler does not catch.
     */
    public boolean parseResponse() {

        try {

            JSONObject circuitObject = motoGpCircuitsJson;

            // This local shadows the field, so getMotoGpCircuitInfo sees nothing new until the
            // assignment near the end.
            MotoGpCircuitInfo motoGpCircuitInfo = new MotoGpCircuitInfo();

            // Each scalar uses has to choose between the value and empty text. getString also
            // returns a numeric JSON value as its text form, so a capacity given as a number
            // arrives as a string.
            motoGpCircuitInfo.setId(circuitObject.has(ID) ? circuitObject.getString(ID) : "");
            motoGpCircuitInfo.setDate(circuitObject.has(DATE) ? circuitObject.getString(DATE) : "");
            motoGpCircuitInfo.setCapacity(circuitObject.has(CAPACITY) ? circuitObject.getString(CAPACITY) : "");
            motoGpCircuitInfo.setLenght(circuitObject.has(LENGHT) ? circuitObject.getString(LENGHT) : "");
            motoGpCircuitInfo.setWidth(circuitObject.has(WIDTH) ? circuitObject.getString(WIDTH) : "");
            motoGpCircuitInfo.setSpeed(circuitObject.has(SPEED) ? circuitObject.getString(SPEED) : "");
            motoGpCircuitInfo.setLeftCurve(circuitObject.has(LEFT_CURVE) ? circuitObject.getString(LEFT_CURVE) : "");
            motoGpCircuitInfo.setRightCurve(circuitObject.has(RIGHT_CURVE) ? circuitObject.getString(RIGHT_CURVE) : "");
            motoGpCircuitInfo.setBuiltYear(circuitObject.has(BUILT_YEAR) ? circuitObject.getString(BUILT_YEAR) : "");

            // Unlike the scalars above, a present JSON null also becomes the placeholder "- -".
            // getString yields JSON null as the text null, which the equals check catches, as it
            // does the literal string null.
            if (circuitObject.has(MODIFYING_YEAR) && !circuitObject.getString(MODIFYING_YEAR).equals("null")) {
                motoGpCircuitInfo.setModifyingYear(circuitObject.has(MODIFYING_YEAR) ? circuitObject.getString(MODIFYING_YEAR) : "");
            } else {
                motoGpCircuitInfo.setModifyingYear("- -");
            }

            // Links

            JSONArray jsonArrayLinks = circuitObject.getJSONArray(LINKS);

            // Entries are matched by rel. A later entry with the same rel overwrites an earlier
            // one, a matching rel without href stores empty text, and other rel values are
            // ignored.
            for (int i = 0, j = jsonArrayLinks.length(); i < j; i++) {
                JSONObject objectLinks = jsonArrayLinks.getJSONObject(i);
                if (objectLinks.has(REL) && PICTURE.equals(objectLinks.getString(REL))) {
                    motoGpCircuitInfo.setPictureUrl(objectLinks.has(HREF) ? objectLinks.getString(HREF) : "");
                } else if ((objectLinks.has(REL) && SCHEDULE.equals(objectLinks.getString(REL)))) {
                    motoGpCircuitInfo.setScheduleUrl(objectLinks.has(HREF) ? objectLinks.getString(HREF) : "");
                }
            }

            // Description: either an array or a single object

            try {
                // This block has its own try, so a malformed highlights value is logged and
                // skipped while the links already read and the records below still parse.
                if (circuitObject.has(CIRCUIT_INFO_DESCRIPTION)) {
                    // The value may be an array of highlight objects or a single object, and each
                    // object becomes one list entry. A lone object therefore yields a one-element
                    // list.
                    if (circuitObject.get(CIRCUIT_INFO_DESCRIPTION) instanceof JSONArray) {
                        JSONArray jsonArrayCircuitDescriptions = circuitObject.getJSONArray(CIRCUIT_INFO_DESCRIPTION);
                        // If an element is not an object, getJSONObject throws and the remaining
                        // elements are skipped. Entries already added stay in the list.
                        for (int i = 0, j = jsonArrayCircuitDescriptions.length(); i < j; i++) {
                            JSONObject objectDescription = jsonArrayCircuitDescriptions.getJSONObject(i);
                            motoGpCircuitInfo.addMotoGpCircuitInfoDescriptionToList(getMotoGpCircuitInfoDescription(objectDescription));
                        }
                    } else {
                        JSONObject objectDescription = circuitObject.getJSONObject(CIRCUIT_INFO_DESCRIPTION);
                        motoGpCircuitInfo.addMotoGpCircuitInfoDescriptionToList(getMotoGpCircuitInfoDescription(objectDescription));
                    }
                }
            } catch (JSONException e) {
                Log.e(DEBUG_TAG, e.toString());
            }

            // Records

            JSONArray jsonArrayRecord = circuitObject.getJSONArray(RECORDS);

            for (int i = 0, j = jsonArrayRecord.length(); i < j; i++) {

                JSONObject objectRecord = jsonArrayRecord.getJSONObject(i);

                MotoGpCircuitsInfoRecords motoGpCircuitsInfoRecords = new MotoGpCircuitsInfoRecords();

                // Every record field follows this rule: absent or JSON null becomes a single dash,
                // otherwise the text is kept. For example, a record holding only a type keeps that
                // type and shows a dash in the other five fields.
                if (objectRecord.has(CATEGORY) && !objectRecord.getString(CATEGORY).equals("null")) {
                    motoGpCircuitsInfoRecords.setCategory(objectRecord.has(CATEGORY) ? objectRecord.getString(CATEGORY) : "");
                } else {
                    motoGpCircuitsInfoRecords.setCategory("-");
                }

                if (objectRecord.has(TYPE) && !objectRecord.getString(TYPE).equals("null")) {
                    motoGpCircuitsInfoRecords.setType(objectRecord.has(TYPE) ? objectRecord.getString(TYPE) : "");
                } else {
                    motoGpCircuitsInfoRecords.setType("-");
                }

                if (objectRecord.has(YEAR) && !objectRecord.getString(YEAR).equals("null")) {
                    motoGpCircuitsInfoRecords.setYear(objectRecord.has(YEAR) ? objectRecord.getString(YEAR) : "");
                } else {
                    motoGpCircuitsInfoRecords.setYear("-");
                }

                if (objectRecord.has(DRIVER_FULL_NAME) && !objectRecord.getString(DRIVER_FULL_NAME).equals("null")) {
                    motoGpCircuitsInfoRecords.setDriverFullName(objectRecord.has(DRIVER_FULL_NAME) ? objectRecord.getString(DRIVER_FULL_NAME) : "");
                } else {
                    motoGpCircuitsInfoRecords.setDriverFullName("-");
                }

                if (objectRecord.has(DRIVER_TEAM) && !objectRecord.getString(DRIVER_TEAM).equals("null")) {
                    motoGpCircuitsInfoRecords.setDriverTeam(objectRecord.has(DRIVER_TEAM) ? objectRecord.getString(DRIVER_TEAM) : "");
                } else {
                    motoGpCircuitsInfoRecords.setDriverTeam("-");
                }

                if (objectRecord.has(DRIVER_DATA) && !objectRecord.getString(DRIVER_DATA).equals("null")) {
                    motoGpCircuitsInfoRecords.setData(objectRecord.has(DRIVER_DATA) ? objectRecord.getString(DRIVER_DATA) : "");
                } else {
                    motoGpCircuitsInfoRecords.setData("-");
                }

                // Records are appended in array order.
                motoGpCircuitInfo.addMotoGpCircuitsInfoRecordsToList(motoGpCircuitsInfoRecords);
            }

            // Publishing the finished object only here means a failed parse leaves the getter
            // returning its previous value, null on a fresh parser.
            this.motoGpCircuitInfo = motoGpCircuitInfo;

            return true;

        } catch (JSONException e) {
            Log.e(DEBUG_TAG, e.toString());
            return false;
        }
    }

    public MotoGpCircuitInfo getMotoGpCircuitInfo() {
        return this.motoGpCircuitInfo;
    }

    /**
     * Builds one highlight entry and runs both title and description through Text.cleanHtml, using
     * empty text for a missing key. On JSONException it logs and returns null instead of throwing.
     */
    private MotoGpCircuitInfoDescription getMotoGpCircuitInfoDescription(JSONObject jsonObject) {

        MotoGpCircuitInfoDescription motoGpCircuitInfoDescription;

        try {

            motoGpCircuitInfoDescription = new MotoGpCircuitInfoDescription();

            motoGpCircuitInfoDescription.setTitle(jsonObject.has(TITLE) ? Text.cleanHtml(jsonObject.getString(TITLE)) : "");
            motoGpCircuitInfoDescription.setDescription(jsonObject.has(DESCRIPTION) ? Text.cleanHtml(jsonObject.getString(DESCRIPTION)) : "");

            return motoGpCircuitInfoDescription;

        } catch (JSONException e) {
            Log.e(DEBUG_TAG, e.toString());
            return null;
        }
    }
}
