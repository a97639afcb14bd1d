package com.bratanex.box.parsers.json.repsolteam;

import android.app.Activity;
import android.util.Log;

import com.bratanex.box.objects.repsolteam.BratanexTeamChampionshipStandings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON del servicio "Bratanex Team Championship standings".
 * La estructura del JSON viene definida del siguiente modo:
 * <p/>
 * <pre>
 * {@code
 * <posiciones>     ->     ARRAY
 *      <cod-pais></cod-pais>
 *      <posicion></posicion>
 * </posiciones>
 * }
 * </pre>
 */
public class BratanexTeamDriverChampionshipParser {

    private static final String DEBUG_TAG = "RTDChampionshipParser";

    private static final String DRIVER_CHAMPIONSHIP_POSITION = "posiciones";
    private static final String COUNTRY_CODE = "cod-pais";
    private static final String DRIVER_POSITION = "posicion";
    private static final String ID = "";

    private JSONObject driverChampionshipJson;
    private List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipPositionList;
    private Activity activity;

    /**
     * Only stores the response. isValidResponse must return true before parseResponse, because the
     * JSON is used without a null check.
     */
    public BratanexTeamDriverChampionshipParser(JSONObject championshipJson, Activity context) {

        driverChampionshipJson = championshipJson;
        activity = context;
        bratanexTeamChampionshipPositionList = new ArrayList<>();
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (driverChampionshipJson == null) {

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

        BratanexTeamChampionshipStandings championshipPosition;
        JSONObject objectElement;

        try {

            // The "posiciones" array is required. Without it the method returns false and the list
            // stays empty.
            JSONArray positionsArray = driverChampionshipJson.getJSONArray(DRIVER_CHAMPIONSHIP_POSITION);

            final int count = positionsArray.length();

            for (int i = 0; i < count; i++) {

                objectElement = positionsArray.getJSONObject(i);
                championshipPosition = new BratanexTeamChampionshipStandings();

                championshipPosition.setAcronym(objectElement.has(COUNTRY_CODE) ? objectElement.getString(COUNTRY_CODE) : "");
                // The isNull check matters because org.json's getString returns the text "null"
                // for a JSON null. A missing or null position is shown as "-".
                championshipPosition.setPosition(objectElement.has(DRIVER_POSITION) && !objectElement.isNull(DRIVER_POSITION) ? objectElement.getString(DRIVER_POSITION) : "-");

                // Standings keep the array order. If an element fails, the standings added before
                // it stay in the list.
                bratanexTeamChampionshipPositionList.add(championshipPosition);
            }

        } catch (JSONException e) {

            Log.e(DEBUG_TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * Permite recuperar la lista de pilotos de Bratanex Team según su Clasificación del Mundial.
     * @return Lista de pilotos con su Clasificación del Mundial.
     */
    public List<BratanexTeamChampionshipStandings> getBratanexTeamDriverChampionshipPositionList() {

        return bratanexTeamChampionshipPositionList;
    }
}
