/*
 * Feeds the driver list fragment from a Volley request. A successful JSON body goes to a
 * background task built with the fragment. On failure a fixed JSON document is parsed and sent
 * through that same task, so the fragment renders a list either way. A JSONException while parsing
 * that document is only printed.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamDriverListResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDrivers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for the driver list request for the team Bratanex
 *
 */
public class BratanexTeamDriverListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

	private static final String DEBUG = "BratanexTeamResponse";
	/**
	 * Receives the task's output for both the server response and the fallback list.
	 */
	private FragmentBratanexTeamDrivers fragmentBratanexTeamDrivers;

	public BratanexTeamDriverListResponse(FragmentBratanexTeamDrivers fragmentBratanexTeamDrivers) {
		this.fragmentBratanexTeamDrivers = fragmentBratanexTeamDrivers;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// On error, fall back to a built-in driver list
		try {
			// The fallback has the same shape the task reads from the server: one array of two
			// driver objects, each with an id, a name, zero points, position zero and a links
			// array whose rel values are self, foto, foto-vertical and dorsal with relative hrefs.
			String json = "{\"pilotos-equipo-bratanex\":[{\"id-piloto\":\"AMQ\",\"nombre-piloto\":\"Alex Márquez\",\"puntos\":0,\"posicion\":0,\"links\":[{\"rel\":\"self\",\"href\":\"/apibox/pilotos?id=AMQ&info=comun\"},{\"rel\":\"foto\",\"href\":\"/sites/default/files/app_pilotos_1024x510_alex_2020.png\"},{\"rel\":\"foto-vertical\",\"href\":\"/sites/default/files/app_pilotos_1024x1820_alex_2020.png\"},{\"rel\":\"dorsal\",\"href\":\"/\"}]},{\"id-piloto\":\"MMQ\",\"nombre-piloto\":\"Marc Márquez\",\"puntos\":0,\"posicion\":0,\"links\":[{\"rel\":\"self\",\"href\":\"/apibox/pilotos?id=MMQ&info=comun\"},{\"rel\":\"foto\",\"href\":\"/sites/default/files/app_pilotos_1024x510_marc_2020.png\"},{\"rel\":\"foto-vertical\",\"href\":\"/sites/default/files/app_pilotos_1024x1820_marc_2020.png\"},{\"rel\":\"dorsal\",\"href\":\"/\"}]}]}";
			JSONObject object = new JSONObject(json);
			// Reusing the success task means the fragment cannot tell the fallback from a real
			// response.
			new TaskBratanexTeamDriverListResponse(fragmentBratanexTeamDrivers, object).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} catch (JSONException e) {
			// Reached only if the literal fails to parse; the fragment is then sent nothing.
			e.printStackTrace();
		}
	}

	private void handleResponse(JSONObject response) {
		// A fresh task per response, since an AsyncTask can be executed only once; the thread pool
		// lets it run alongside other tasks.
		new TaskBratanexTeamDriverListResponse(fragmentBratanexTeamDrivers, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void handleError() {
		// Logs under the class's DEBUG tag.
		Log.e(DEBUG, "ErrorResponse");
	}
}
