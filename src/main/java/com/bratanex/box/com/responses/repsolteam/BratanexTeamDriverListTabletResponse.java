/*
 * Tablet version of the driver list listener, targeting the combined tablet drivers fragment that
 * the career, championship and next-GP tablet listeners also feed. A successful body goes to a
 * background task bound to that fragment. On failure a fixed JSON document is parsed and pushed
 * through the same task, so the tablet screen still gets a list. A JSONException there is only
 * printed.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamDriverListTabletResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for the driver list request for the team Bratanex
 *
 */
public class BratanexTeamDriverListTabletResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

	private static final String DEBUG = "BratanexTeamResponse";
	/**
	 * Shared tablet fragment that receives the list from either the server or the fallback.
	 */
	private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;

	public BratanexTeamDriverListTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet) {
		this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// On error, fall back to a built-in driver list
		try {
			// Same structure the task expects from the server: an array of two driver objects,
			// each with an id, a name, zero points, position zero and links with rel values self,
			// foto, foto-vertical and dorsal pointing to relative paths.
			String json = "{\"pilotos-equipo-bratanex\":[{\"id-piloto\":\"AMQ\",\"nombre-piloto\":\"Alex Márquez\",\"puntos\":0,\"posicion\":0,\"links\":[{\"rel\":\"self\",\"href\":\"/apibox/pilotos?id=AMQ&info=comun\"},{\"rel\":\"foto\",\"href\":\"/sites/default/files/app_pilotos_1024x510_alex_2020.png\"},{\"rel\":\"foto-vertical\",\"href\":\"/sites/default/files/app_pilotos_1024x1820_alex_2020.png\"},{\"rel\":\"dorsal\",\"href\":\"/\"}]},{\"id-piloto\":\"MMQ\",\"nombre-piloto\":\"Marc Márquez\",\"puntos\":0,\"posicion\":0,\"links\":[{\"rel\":\"self\",\"href\":\"/apibox/pilotos?id=MMQ&info=comun\"},{\"rel\":\"foto\",\"href\":\"/sites/default/files/app_pilotos_1024x510_marc_2020.png\"},{\"rel\":\"foto-vertical\",\"href\":\"/sites/default/files/app_pilotos_1024x1820_marc_2020.png\"},{\"rel\":\"dorsal\",\"href\":\"/\"}]}]}";
			JSONObject object = new JSONObject(json);
			// Sending the fallback through the normal task keeps a single rendering path for both
			// outcomes.
			new TaskBratanexTeamDriverListTabletResponse(fragmentBratanexTeamDriversTablet, object).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} catch (JSONException e) {
			// Only hit if the literal cannot be parsed, in which case the fragment receives no
			// list.
			e.printStackTrace();
		}
	}

	private void handleResponse(JSONObject response) {
		// One task per response, as an AsyncTask runs once; the thread pool keeps it from queuing
		// behind the sibling tablet tasks.
		new TaskBratanexTeamDriverListTabletResponse(fragmentBratanexTeamDriversTablet, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void handleError() {
		// Puts the whole tablet fragment into its error view, unlike the per-section flags the
		// other tablet listeners set.
		fragmentBratanexTeamDriversTablet.setErrorView();
	}
}
