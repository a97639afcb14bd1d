/*
 * Converts a championship schedule response into a BreakingNewsChampionshipSchedule with one
 * contest entry per element of the CONTESTS array. The caller builds the parser with the response,
 * checks isValidResponse, runs parseResponse and then reads getBreakingNewsChampionshipSchedule.
 * Each contest gets a display category mapped from a short code, a contest type, a TUTC string and
 * an integer DTL, with empty strings or 0 when values are missing or read as "null".
 */
package com.bratanex.box.parsers.json.breakingnews;

import android.util.Log;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipSchedule;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipScheduleContest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsChampionshipScheduleParser
{

  // ********************************************************************
  // *                         Properties                               *
  // ********************************************************************
  private static final String CHAMPIONSHIP_SCHEDULE = "competicion-horarios";
  private static final String CHAMPIONSHIP_ID = "id-competicion";
  private static final String DATE = "fecha";
  private static final String CONTESTS = "pruebas";
  private static final String CONTEST = "prueba";
  private static final String CATEGORY = "categoria";
  private static final String TUTC = "tutc";
  private static final String DTL = "dtl";
  // Constants
  private static final String DEBUG_TAG = "ChampSchedule";



  // ********************************************************************
  // *                      Internal objects                            *
  // ********************************************************************
  private JSONObject scheduleJson;
  /**
   * Created inside parseResponse once CHAMPIONSHIP_SCHEDULE is found; a later JSONException leaves
   * it partly filled while parseResponse returns false.
   */
  private BreakingNewsChampionshipSchedule breakingNewsChampionshipSchedule;



  // ********************************************************************
  // *                          Methods                                 *
  // ********************************************************************
  // Constructor
  public BreakingNewsChampionshipScheduleParser(JSONObject response)
  {
    scheduleJson = response;
  }


  /**
   * A null response would make parseResponse throw NullPointerException, which it does not catch,
   * so this check has to come first.
   */
  public boolean isValidResponse()
  {
    return (scheduleJson != null);
  }


  public boolean parseResponse()
  {
    try
    {
      // Both this object and the CONTESTS array are required; either one missing makes the method
      // return false.
      JSONObject championschScheduleJson = scheduleJson.getJSONObject(CHAMPIONSHIP_SCHEDULE);

      breakingNewsChampionshipSchedule = new BreakingNewsChampionshipSchedule();

      breakingNewsChampionshipSchedule.setChampionshipId((championschScheduleJson.has(CHAMPIONSHIP_ID))? championschScheduleJson.getString(CHAMPIONSHIP_ID) :"");
      // The date is kept as a string; an absent date or one whose string form is "null" becomes
      // empty.
      if(championschScheduleJson.has(DATE)&&!championschScheduleJson.getString(DATE).equals("null"))
      {
        breakingNewsChampionshipSchedule.setDate((championschScheduleJson.has(DATE))? championschScheduleJson.getString(DATE) :"");
      }
      else
      {
        breakingNewsChampionshipSchedule.setDate("");
      }

      // Loop while the contests
      JSONArray contestsJsonArray = championschScheduleJson.getJSONArray(CONTESTS);
      int length = contestsJsonArray.length();

      for(int i=0; i<length; i++)
      {
        JSONObject contestJson = contestsJsonArray.getJSONObject(i);
        BreakingNewsChampionshipScheduleContest breakingNewsChampionshipContest = new BreakingNewsChampionshipScheduleContest();

        // Only three codes are mapped, e.g. "M2" becomes "Moto2"; any other value, including
        // "null", becomes an empty string, while a missing key leaves the category unset on the
        // contest object.
        if(!contestJson.has(CATEGORY)){}// No category: left unset
        else if(contestJson.getString(CATEGORY).equals("MGP") && !contestJson.getString(CATEGORY).equals("null"))
        {
          breakingNewsChampionshipContest.setCategory("MotoGP");
        }
        else if(contestJson.getString(CATEGORY).equals("M2") && !contestJson.getString(CATEGORY).equals("null"))
        {
          breakingNewsChampionshipContest.setCategory("Moto2");
        }
        else if(contestJson.getString(CATEGORY).equals("M3") && !contestJson.getString(CATEGORY).equals("null"))
        {
          breakingNewsChampionshipContest.setCategory("Moto3");
        }
        else
        {
          breakingNewsChampionshipContest.setCategory("");
        }

        if((contestJson.has(CONTEST)&&!contestJson.getString(CONTEST).equals("null")))
        {
          breakingNewsChampionshipContest.setContestType((contestJson.has(CONTEST))? contestJson.getString(CONTEST) :"");
        }
        else
        {
          breakingNewsChampionshipContest.setContestType("");
        }

        if(contestJson.has(TUTC)&&!contestJson.getString(TUTC).equals("null"))
        {
          breakingNewsChampionshipContest.setTutc((contestJson.has(TUTC))? contestJson.getString(TUTC) :"");
        }
        else
        {
          breakingNewsChampionshipContest.setTutc("");
        }
        // DTL goes through getInt, so a non-numeric value throws and fails the whole schedule
        // rather than just this contest.
        if(contestJson.has(DTL)&&!contestJson.getString(DTL).equals("null"))
        {
          breakingNewsChampionshipContest.setDtl((contestJson.has(DTL))? contestJson.getInt(DTL) :0);
        }
        else
        {
          breakingNewsChampionshipContest.setDtl(0);
        }

        // Contests are appended in array order.
        breakingNewsChampionshipSchedule.addContests(breakingNewsChampionshipContest);
      }

      return true;
    }
    catch(JSONException jsone)
    {
      Log.e(DEBUG_TAG, jsone.toString());
      return false;
    }
  }

  public BreakingNewsChampionshipSchedule getBreakingNewsChampionshipSchedule()
  {
    return breakingNewsChampionshipSchedule;
  }

}
