package com.bratanex.box.parsers.json.repsolteam;

import android.app.Activity;
import android.util.Log;

import com.calrobex.R;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriverStats;
import com.bratanex.box.utils.Text;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser que recupera los datos de una respuesta en JSON del servicio "Bratanex Team Career". La estructura
 * del JSON viene definida del siguiente modo:
 * <p/>
 * <pre>
 * {@code
 * <piloto-equipo-bratanex-trayectoria>
 *      <num-mundiales></num-mundiales>
 *      <num-victorias></num-victorias>
 *      <num-podios></num-podios>
 *      <num-poles></num-poles>
 *      <num-puntos></num-puntos>
 *      <num-carreras></num-carreras>
 * </piloto-equipo-bratanex-trayectoria>
 * }
 * </pre>
 */

public class BratanexTeamDriverCareerParser {

    private static final String DEBUG_TAG = "RTDTrayectoryParser";

    private static final String TRAYECTORY = "piloto-equipo-bratanex-trayectoria";
    private static final String NUM_CHAMPIONSHIP = "num-mundiales";
    private static final String NUM_VICTORY = "num-victorias";
    private static final String NUM_PODIUM = "num-podios";
    private static final String NUM_POLES = "num-poles";
    private static final String NUM_POINTS = "num-puntos";
    private static final String NUM_GP = "num-carreras";

    private JSONObject bratanexTeamDriverTrayectoryJson;
    private List<BratanexTeamDriverStats> bratanexTeamDriverStatsList;
    private Activity activity;

    /**
     * The activity supplies the label strings, so it must not be null when parseResponse runs.
     */
    public BratanexTeamDriverCareerParser(JSONObject trayectoryJson, Activity context) {

        bratanexTeamDriverTrayectoryJson = trayectoryJson;
        bratanexTeamDriverStatsList = new ArrayList<>();
        activity = context;
    }

    /**
     * Comprueba que la respuesta obtenida por parámetro tiene datos.
     * @return False si la respuesta está vacía, true en cualquier otro caso.
     */
    public boolean isValidResponse() {

        if (bratanexTeamDriverTrayectoryJson == null) {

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

            // Labels are matched by position: labels[i] names elements[i]. The string array
            // resource must list its entries in this same order.
            String[] elements = {NUM_CHAMPIONSHIP, NUM_VICTORY, NUM_PODIUM, NUM_POLES, NUM_POINTS, NUM_GP};
            String[] labels = activity.getResources().getStringArray(R.array.bratanex_team_driver_trayectory);
            BratanexTeamDriverStats bratanexTeamDriverStats;
            String label;

            // If "piloto-equipo-bratanex-trayectoria" is missing or is not an object, this throws,
            // and the method returns false with no stats.
            JSONObject objectElement = bratanexTeamDriverTrayectoryJson.getJSONObject(TRAYECTORY);

            final int count = elements.length;

            for (int i = 0; i < count; i++) {

                // Absent keys are skipped, not added blank, so an index in the list does not point
                // back to an index in elements. For example, without "num-podios" the third entry
                // is the poles stat.
                if (objectElement.has(elements[i])) {

                    label = labels[i];
                    bratanexTeamDriverStats = new BratanexTeamDriverStats();

                    bratanexTeamDriverStats.setStatLabel(label);
                    bratanexTeamDriverStats.setStatValue(objectElement.has(elements[i]) ? Text.handleNull(objectElement.getString(elements[i])) : "");
                    bratanexTeamDriverStatsList.add(bratanexTeamDriverStats);
                }
            }

        } catch (JSONException e) {

            Log.e(DEBUG_TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * Recupera la información sobre la trayectoria deportiva de los pilotos.
     * @return Información sobre la trayectoria deportiva de los pilotos.
     */
    public List<BratanexTeamDriverStats> getBratanexTeamDriverStatsDetails() {

        return bratanexTeamDriverStatsList;
    }
}
