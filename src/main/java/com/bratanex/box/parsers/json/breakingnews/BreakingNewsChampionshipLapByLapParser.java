/*
 * Turns a lap-by-lap race response into a BreakingNewsChampionshipLapByLap holding race details,
 * an ordered list of current positions and a separate list of retired drivers. Callers construct
 * it with the response object, check isValidResponse, call parseResponse and only then read the
 * result through getBreakingNewsChampionshipLapByLapInfo. parseResponse reads race details from
 * the RACE_INFO object, builds one position entry per element of the POSITIONS array, and builds
 * retired entries through the private helper. Missing optional keys become empty strings or 0,
 * while a missing required object or array makes parseResponse return false.
 */
package com.bratanex.box.parsers.json.breakingnews;

import android.util.Log;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLap;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapPosition;
import com.bratanex.box.utils.Text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsChampionshipLapByLapParser
{

  // ********************************************************************
  // *                         Properties                               *
  // ********************************************************************
  // Gets
  private static final String RACE_INFO = "competicion-carrera";
  // Race Info
  private static final String CHAMPIONSHIP_ID = "id-competicion";
  private static final String CHAMPIONSHIP_NAME = "nombre-competicion";
  private static final String COUNTRY_CODE = "cod-pais";
  private static final String CATEGORY_ID = "id-categoria";
  private static final String TOTAL_LAPS = "vueltas-totales";
  private static final String CURRENT_LAP = "vuelta-actual";
  private static final String LAPS_POSITION = "posiciones";
  // Positions
  private static final String POSITIONS = "puestos";
  private static final String POSITION = "posicion";
  private static final String TEAM = "equipo";
  private static final String DRIVER = "piloto";
  private static final String PICTURE_URL = "link-foto";
  private static final String LAPSE_TIME = "dif-tiempo";
  // Retired
  private static final String RETIRED = "abandonos";
  // Constants
  private static final String DEBUG_TAG = "LapByLapParser";
  /**
   * Integer fallback used by the has() ternaries in parseResponse.
   */
  private static final int ERROR_INTEGER_DEFAULT = -1;


  // ********************************************************************
  // *                      Internal objects                            *
  // ********************************************************************
  private JSONObject response;
  /**
   * Null until parseResponse has found RACE_INFO; if a later step throws, this keeps the partly
   * filled object even though parseResponse returns false.
   */
  private BreakingNewsChampionshipLapByLap breakingNewsChampionshipLapByLap;



  // ********************************************************************
  // *                          Methods                                 *
  // ********************************************************************
  // Constructor
  public BreakingNewsChampionshipLapByLapParser(JSONObject jsonObject)
  {
    // Only the reference is stored; the object is read later, when parseResponse runs.
    response = jsonObject;
  }


  /**
   * Must return true before parseResponse is called: with a null response, getJSONObject throws
   * NullPointerException, which parseResponse does not catch.
   */
  public boolean isValidResponse()
  {
    return (response!=null);
  }


  public boolean parseResponse()
  {
    try
    {
      // Required: if RACE_INFO is absent or not an object, JSONException sends control to the
      // outer catch and the method returns false before any result is created.
      JSONObject chapByLapJson = response.getJSONObject(RACE_INFO);

      breakingNewsChampionshipLapByLap = new BreakingNewsChampionshipLapByLap();

      // Race Info
      breakingNewsChampionshipLapByLap.setChampionshipId((chapByLapJson.has(CHAMPIONSHIP_ID))? chapByLapJson.getString(CHAMPIONSHIP_ID) :"");
      breakingNewsChampionshipLapByLap.setChampionshipName((chapByLapJson.has(CHAMPIONSHIP_NAME))? Text.handleNull(chapByLapJson.getString(CHAMPIONSHIP_NAME)) :"");
      breakingNewsChampionshipLapByLap.setCountryCode((chapByLapJson.has(COUNTRY_CODE))? Text.handleNull(chapByLapJson.getString(COUNTRY_CODE)) :"");
      breakingNewsChampionshipLapByLap.setCategory((chapByLapJson.has(CATEGORY_ID))? Text.handleNull(chapByLapJson.getString(CATEGORY_ID)) :"");
      // A missing key, or a value whose string form is "null" (a JSON null or that literal text),
      // gives 0; otherwise getInt must succeed, so "12" gives 12 but "abc" throws and fails the
      // whole parse.
      if(chapByLapJson.has(TOTAL_LAPS)&&!chapByLapJson.getString(TOTAL_LAPS).equals("null"))
      {
        breakingNewsChampionshipLapByLap.setTotalLaps((chapByLapJson.has(TOTAL_LAPS))? chapByLapJson.getInt(TOTAL_LAPS) :ERROR_INTEGER_DEFAULT);
      }
      else
      {
        breakingNewsChampionshipLapByLap.setTotalLaps(0);
      }
      if(chapByLapJson.has(CURRENT_LAP)&&!chapByLapJson.getString(CURRENT_LAP).equals("null"))
      {
        breakingNewsChampionshipLapByLap.setCurrentLap((chapByLapJson.has(CURRENT_LAP))? chapByLapJson.getInt(CURRENT_LAP) :ERROR_INTEGER_DEFAULT);
      }
      else
      {
        breakingNewsChampionshipLapByLap.setCurrentLap(0);
      }

      // Positions
      JSONArray lapsPositionsJsonArray = chapByLapJson.getJSONArray(POSITIONS);
      int lapByLapPositionlength = lapsPositionsJsonArray.length();

      for(int i=0; i<lapByLapPositionlength; i++)
      {
        JSONObject lapPositionJson = lapsPositionsJsonArray.getJSONObject(i);
        BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition = new BreakingNewsChampionshipLapByLapPosition();

        // Same rule as the lap counts: an absent position or one whose string form is "null" gives
        // 0.
        if(lapPositionJson.has(POSITION)&&!lapPositionJson.getString(POSITION).equals("null"))
        {
          breakingNewsChampionshipLapByLapPosition.setPosition((lapPositionJson.has(POSITION))? lapPositionJson.getInt(POSITION) :ERROR_INTEGER_DEFAULT);
        }
        else
        {
          breakingNewsChampionshipLapByLapPosition.setPosition(0);
        }
        // LAPS_POSITION is read from each position entry, not from the race object.
        breakingNewsChampionshipLapByLapPosition.setLapsPosition((lapPositionJson.has(LAPS_POSITION))? Text.handleNull(lapPositionJson.getString(LAPS_POSITION)) :"");
        breakingNewsChampionshipLapByLapPosition.setDriverName((lapPositionJson.has(DRIVER))? Text.handleNull(lapPositionJson.getString(DRIVER)) :"");
        breakingNewsChampionshipLapByLapPosition.setTeam((lapPositionJson.has(TEAM))? Text.handleNull(lapPositionJson.getString(TEAM)) :"");
        breakingNewsChampionshipLapByLapPosition.setLapseTime((lapPositionJson.has(LAPSE_TIME))? Text.handleNull(lapPositionJson.getString(LAPSE_TIME)) :"");
        breakingNewsChampionshipLapByLapPosition.setPictureUrl((lapPositionJson.has(PICTURE_URL))? Text.handleNull(lapPositionJson.getString(PICTURE_URL)) :"");

        breakingNewsChampionshipLapByLap.addBreakingNewsChampionshipLapByLapPosition(breakingNewsChampionshipLapByLapPosition);
      }

      // A separate try, so that a malformed retired section is only logged: the positions already
      // parsed are kept, retired entries added before the failure stay, and the method still
      // returns true.
      try
      {
        if(chapByLapJson.has(RETIRED))
        {
          // RETIRED may arrive as an array of entries or as a single object; both end up in the
          // retired list, the single object as one entry.
          if(chapByLapJson.get(RETIRED) instanceof JSONArray)
          {
            JSONArray retiredJsonArray = chapByLapJson.getJSONArray(RETIRED);
            int retiredCount = retiredJsonArray.length();

            for(int i=0; i<retiredCount; i++)
            {
              JSONObject retiredJson = retiredJsonArray.getJSONObject(i);
              BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition = getBreakingNewsChampionshipLapByLapPosition(retiredJson);
              breakingNewsChampionshipLapByLap.addBreakingNewsChampionshipRetiredLapByLapPosition(breakingNewsChampionshipLapByLapPosition);
            }
          }
          else
          {
            JSONObject retiredJson = chapByLapJson.getJSONObject(RETIRED);
            BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition = getBreakingNewsChampionshipLapByLapPosition(retiredJson);
            breakingNewsChampionshipLapByLap.addBreakingNewsChampionshipRetiredLapByLapPosition(breakingNewsChampionshipLapByLapPosition);

          }
        }
      }
      catch(JSONException jsone)
      {
        Log.e(DEBUG_TAG, jsone.toString());
      }

      return true;
    }
    catch(JSONException jsone)
    {
      Log.e(DEBUG_TAG, jsone.toString());
      return false;
    }
  }

  /**
   * Returns null until a parse has created the result; see the field for the partial-failure case.
   */
  public BreakingNewsChampionshipLapByLap getBreakingNewsChampionshipLapByLapInfo()
  {
    return breakingNewsChampionshipLapByLap;
  }

  /**
   * Builds a retired entry: lapse time is fixed to "-" and no position is set, while the text
   * fields follow the same has()-or-empty rule as active positions. On JSONException it logs and
   * returns null, and the caller adds whatever is returned.
   */
  private BreakingNewsChampionshipLapByLapPosition getBreakingNewsChampionshipLapByLapPosition(JSONObject breakingNewsChampionshipLapByLapPositionJson)
  {
    try
    {
      BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition = new BreakingNewsChampionshipLapByLapPosition();

      breakingNewsChampionshipLapByLapPosition.setLapseTime("-");
      breakingNewsChampionshipLapByLapPosition.setLapsPosition((breakingNewsChampionshipLapByLapPositionJson.has(LAPS_POSITION))? Text.handleNull(breakingNewsChampionshipLapByLapPositionJson.getString(LAPS_POSITION)) :"");
      breakingNewsChampionshipLapByLapPosition.setDriverName((breakingNewsChampionshipLapByLapPositionJson.has(DRIVER))? Text.handleNull(breakingNewsChampionshipLapByLapPositionJson.getString(DRIVER)) :"");
      breakingNewsChampionshipLapByLapPosition.setTeam((breakingNewsChampionshipLapByLapPositionJson.has(TEAM))? Text.handleNull(breakingNewsChampionshipLapByLapPositionJson.getString(TEAM)) :"");
      breakingNewsChampionshipLapByLapPosition.setPictureUrl((breakingNewsChampionshipLapByLapPositionJson.has(PICTURE_URL))? Text.handleNull(breakingNewsChampionshipLapByLapPositionJson.getString(PICTURE_URL)) :"");

      return breakingNewsChampionshipLapByLapPosition;
    }
    catch (JSONException jsone)
    {
      Log.e(DEBUG_TAG, jsone.toString());
      return null;
    }
  }

}
