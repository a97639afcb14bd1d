/*
 * Builds the breaking-news card for a championship event or, on some statuses, navigates to
 * another screen instead. setView maps the event's status string to a type. It then either
 * inflates one of three layouts (next, live, relive) and binds its children into shared fields,
 * or, on the first pass, opens the MotoGP section or the lap-by-lap screen, using static flags in
 * SplashActivity. For the next-event card the caller uses setTimerData and startTimer to count
 * down; when the countdown ends the card is rebuilt as the live layout and handed back to the
 * fragment. setPreferent stores circuit ids in Preferences under the results and circuits keys.
 */
package com.bratanex.box.views;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.constants.GrandPrix;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.listeners.onclick.BreakingNewsChampionshipOnClickListener;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.ui.fragments.FragmentsHandler;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGp;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;

public class BreakingNewsChampionshipView {

    /**
     * Two-digit zero-padded field for hours, minutes and seconds; days use three digits.
     */
    private static final String TIMER_HOURS_MINUTES_SECONDS_FORMAT = "%02d";
    private static final String TIMER_DAYS_FORMAT = "%03d";
    private static final int TIMER_REFRESH_FREQUENCY = 1000;
    private Activity activity;
    private View breakingNewsChampionshipView;
    private FragmentBreakingNews fragmentBreakingNews;
    private ImageView granPrixFlag;
    private TextView granPrixName;
    private TextView remainingText;
    private TextView daysValue;
    private TextView daysText;
    private TextView timer;
    private TextView circuit;
    private TextView schedule;
    private BreakingNewsChampionship breakingNewsChampionship;
    /**
     * Time left until the event start, set by setTimerData and used as the countdown length.
     */
    private long millisToNextChampionship;
    private TextView live;
    private TextView follow;
    private TextView lapByLap;

    public BreakingNewsChampionshipView(FragmentBreakingNews fragmentBreakingNews,
            BreakingNewsChampionship breakingNewsChampionship) {
        this.fragmentBreakingNews = fragmentBreakingNews;
        activity = this.fragmentBreakingNews.getActivity();
        this.breakingNewsChampionship = breakingNewsChampionship;
    }

    /**
     * Returns false only when the activity or the event is missing; every other case, including
     * statuses that build no view, returns true, so getView can still be null after a true result.
     */
    public boolean setView(boolean calendarNotification) {
        if (activity == null || breakingNewsChampionship == null) {
            return false;
        }
        int type;
        switch (breakingNewsChampionship.getStatus()) {
            case "ANP":
                type = 0;
                break;
            case "RAP":
                type = 1;
                break;
            case "DRP":
                type = 2;
                break;
            case "FNM":
                type = 3;
                break;
            case "RDP":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        // Type 3 and unknown statuses have no case, so no view is built for them.
        switch (type) {
            case 0:
                // The next-event card is built only while SplashActivity.RUN_ANP is 0.
                if(SplashActivity.RUN_ANP
                        == 0)
                    setNextChampionshipView();
                break;
            case 1:
                // FIRST_RUN acts as a one-shot switch shared across instances: the first time it
                // is not 1 it is set to 1 and the app navigates instead of building a card; later
                // calls build the card, here only when calendarNotification is true.
                if(SplashActivity.FIRST_RUN
                        == 1) {
                    if (calendarNotification)
                        setNextChampionshipView();
                }
                else{
                    SplashActivity.FIRST_RUN = 1;
                    openMotoGpSection();
                }
                break;
            // Same one-shot switch, but later calls build the live card regardless of
            // calendarNotification.
            case 2:
                if(SplashActivity.FIRST_RUN
                        == 1)
                    setLiveChampionshipView();
                else{
                    SplashActivity.FIRST_RUN = 1;
                    openLapByLap();
                }
                break;
            case 4:
                if(SplashActivity.FIRST_RUN
                        == 1) {
                    if (calendarNotification)
                        setReliveChampionshipView();
                }
                else{
                    SplashActivity.FIRST_RUN = 1;
                    openMotoGpSection();
                }
                break;
        }
        return true;
    }

    public boolean setTimerData() {
        // Start date and time are joined with a single space and parsed together by Date into a
        // millisecond instant.
        long milliseconds = Date.getMillisFromFormattedDate(
                breakingNewsChampionship.getStartDate() + " " + breakingNewsChampionship.getStartTime());
        millisToNextChampionship = milliseconds - Date.getCurrentTimeInMillis();
        // True only when the start is still in the future; a start already reached gives zero or
        // less and false.
        return millisToNextChampionship > 0;
    }

    /**
     * Call only after setTimerData returned true. A CountDownTimer with zero or negative duration
     * calls onFinish at once. It ticks once per second. The fragment holds the timer and cancels it
     * when its view is destroyed.
     */
    public void startTimer() {
        fragmentBreakingNews.setChampionshipTimer(new CountDownTimer(millisToNextChampionship, TIMER_REFRESH_FREQUENCY) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTimerViews(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Replaces the card with the live layout and passes the new view to the fragment,
                // since the view it was showing is no longer the one this object holds.
                setLiveChampionshipView();
                fragmentBreakingNews.updateBreakingNewsChampionshipView(breakingNewsChampionshipView);
            }
        }.start());
    }

    public View getView() {
        return breakingNewsChampionshipView;
    }

    private View getInflateView(int layoutId) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied.
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    /**
     * Order matters: the layout is inflated before setViewsStyle looks up its children, and the
     * fields bound there are what setGrandPrixInfo and setButtonsViews use.
     */
    private void setNextChampionshipView() {
        breakingNewsChampionshipView = getInflateView(R.layout.breaking_news_championship_next);
        setViewsStyle();
        setGrandPrixInfo();
        setButtonsViews();
        setPreferent();
    }

    private void setViewsStyle() {
        granPrixFlag = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_flag);
        granPrixName = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_name);
        remainingText = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_remaining_text);
        daysValue = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_days_value);
        daysText = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_days_text);
        timer = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_timer);
        circuit = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_circuit);
        schedule = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_schedule);
        Fonts.setFontType(activity, granPrixName, 1);
        Fonts.setFontType(activity, remainingText, 1);
        Fonts.setFontType(activity, daysValue, 1);
        Fonts.setFontType(activity, daysText, 1);
        Fonts.setFontType(activity, timer, 1);
        Fonts.setFontType(activity, circuit, 1);
        Fonts.setFontType(activity, schedule, 1);
    }

    private void setGrandPrixInfo() {
        // Both the flag and the name are looked up from the event id.
        granPrixFlag.setImageDrawable(
                MotoGp.getGrandPrixFlagFromCode(activity, breakingNewsChampionship.getId()));
        granPrixName.setText(MotoGp.getGranPrixNameFromCode(activity, breakingNewsChampionship.getId()));
    }

    private void setTimerViews(long millisUntilFinished) {
        setHoursMinutesSecondsViews(millisUntilFinished);
        setDaysViews(millisUntilFinished);
    }

    private void setHoursMinutesSecondsViews(long millisUntilFinished) {
        // Example: 90,061,000 ms is 90,061 s, so seconds is 1, minutes is 1,501 % 60 = 1 and hours
        // is 25 % 24 = 1, shown as 01:01:01; the full day is shown separately by setDaysViews.
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        int minutes = (int) ((millisUntilFinished / 60000) % 60);
        int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
        // timer is bound only by the next-event layout; until then ticks leave the text alone.
        if (timer != null) {
            timer.setText(String.format(TIMER_HOURS_MINUTES_SECONDS_FORMAT, hours) + ":" +
                    String.format(TIMER_HOURS_MINUTES_SECONDS_FORMAT, minutes) + ":" +
                    String.format(TIMER_HOURS_MINUTES_SECONDS_FORMAT, seconds));
        }
    }

    private void setDaysViews(long millisUntilFinished) {
        // Whole days, truncated: 90,061,000 ms gives 1, shown as "001". The divisor 86,400,000
        // fits in an int.
        int days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
        if (daysValue != null) {
            daysValue.setText(String.format(TIMER_DAYS_FORMAT, days));
            // Only exactly one day takes the singular words; zero and two or more use the plural
            // ones. remainingText and daysText are expected to be bound with daysValue from the
            // same layout.
            if (days == 1) {
                remainingText.setText(getStringFromResources(R.string.remaining));
                daysText.setText(getStringFromResources(R.string.day));
            } else {
                remainingText.setText(getStringFromResources(R.string.remainings));
                daysText.setText(getStringFromResources(R.string.days));
            }
        }
    }

    private void setButtonsViews() {
        // The circuit button gets the event id and the schedule button the schedule value, each
        // wrapped in the same listener type.
        circuit.setOnClickListener(new BreakingNewsChampionshipOnClickListener(activity,breakingNewsChampionship.getId()));
        schedule.setOnClickListener(
                new BreakingNewsChampionshipOnClickListener(activity,breakingNewsChampionship.getSchedule()));
    }

    private String getStringFromResources(int message) {
        return activity.getResources().getString(message);
    }

    private void setLiveChampionshipView() {
        breakingNewsChampionshipView = getInflateView(R.layout.breaking_news_championship_live);
        setLiveViewsStyle();
        setGrandPrixInfo();
        setLiveButtonsView();
    }

    /**
     * Binds the live layout's children into the shared fields, replacing any from the next layout;
     * schedule and lapByLap are then wired by setLiveButtonsView.
     */
    private void setLiveViewsStyle() {
        granPrixFlag = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_flag);
        granPrixName = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_gp_name);
        live = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_gp_live_text);
        follow = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_gp_follow_text);
        schedule = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_live_schedule);
        lapByLap = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_live_laps);
        Fonts.setFontType(activity, granPrixName, 1);
        Fonts.setFontType(activity, live, 1);
        Fonts.setFontType(activity, follow, 1);
        Fonts.setFontType(activity, schedule, 1);
        Fonts.setFontType(activity, lapByLap, 1);
    }

    private void setReliveChampionshipView() {
        breakingNewsChampionshipView = getInflateView(R.layout.breaking_news_championship_relive);
        setReLiveViewsStyle();
        setGrandPrixInfo();
        setLiveButtonsView();
    }

    /**
     * Uses the same ids as the live layout but binds no follow text, so follow keeps whatever it
     * held before.
     */
    private void setReLiveViewsStyle() {
        granPrixFlag = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_flag);
        granPrixName = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_gp_name);
        live = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_live_gp_live_text);
        schedule = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_live_schedule);
        lapByLap = breakingNewsChampionshipView.findViewById(R.id.breaking_news_championship_next_gp_live_laps);
        Fonts.setFontType(activity, granPrixName, 1);
        Fonts.setFontType(activity, live, 1);
        Fonts.setFontType(activity, schedule, 1);
        Fonts.setFontType(activity, lapByLap, 1);
    }

    /**
     * Needs schedule and lapByLap bound by setLiveViewsStyle or setReLiveViewsStyle first.
     */
    private void setLiveButtonsView() {
        schedule.setOnClickListener(new BreakingNewsChampionshipOnClickListener(activity,
                breakingNewsChampionship.getSchedule()));
        lapByLap.setOnClickListener(
                new BreakingNewsChampionshipOnClickListener(activity,breakingNewsChampionship.getId()));
    }

    /**
     * Abre la sección MotoGP y selecciona su página 1
     */
    private void openMotoGpSection() {
        // Requires the activity to be an ActivityMain; the cast throws ClassCastException
        // otherwise.
        ActivityMain main = (ActivityMain) activity;
        Fragment motogpFragment = main.getCurrentFragment();
        // A new MotoGP fragment starts on the results page, and the circuit preferences are
        // written before it replaces the current one; if MotoGP is already showing, only its page
        // changes and no preferences are written.
        if (!(motogpFragment instanceof FragmentMotoGp)) {
            motogpFragment = new FragmentMotoGp();
            ((FragmentMotoGp) motogpFragment).currentPage = FragmentsHandler.MOTO_GP_RESULTS;
            setPreferent();
            main.replaceFragment(motogpFragment, false, false);
        } else
            ((FragmentMotoGp) motogpFragment).setCurrentPage(FragmentsHandler.MOTO_GP_RESULTS);
    }

    /**
     * Abre el laps by lap del campeonato.
     */
    private void openLapByLap() {
        if (activity instanceof ActivityMain) {
            // The section event is logged before the fragment switch.
            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                    11, "VISITA_SECCION", "seccion");
            FragmentBreakingNewsLapByLap lapByLapFragment = new FragmentBreakingNewsLapByLap();
            Bundle bundle = new Bundle();
            setPreferent();
            // The event id is passed as a fragment argument under CHAMPIONSHIP_ID.
            bundle.putString(FragmentBreakingNewsLapByLap.CHAMPIONSHIP_ID, breakingNewsChampionship.getId());
            lapByLapFragment.setArguments(bundle);
            ((ActivityMain) activity).replaceFragment(lapByLapFragment, true, true);
        }
    }

    /**
     * Añade los valores de la siguientes carrera a las preferencias
     */
    private void setPreferent() {
        if (breakingNewsChampionship != null) {
            // The same id is stored under both the results and circuits keys; the results key may
            // be overwritten below.
            String circuit_id = breakingNewsChampionship.getId();
            Preferences.getInstance().setPreference(activity, FragmentMotoGpResults.PREFERENCES_RESULT_CIRCUIT_ID, circuit_id);
            Preferences.getInstance().setPreference(activity, FragmentMotoGpCircuits.PREFERENCES_CIRCUIT_ID, circuit_id);
            //Si el status en ANP se debe visualizar en resultados el GP anterior
            if (breakingNewsChampionship.getStatus().equals("ANP")) {
                // Starts at 1 so each match has a predecessor: with ids [A, B, C] and event C, the
                // results key becomes B. A match on the first entry, or an id not in the array,
                // keeps the event's own id.
                for (int i = 1, len = GrandPrix.ARRAY_CIRCUITS_ID.length; i < len; i++) {
                    String id = GrandPrix.ARRAY_CIRCUITS_ID[i];
                    if (id.equals(circuit_id)) {
                        Preferences.getInstance().setPreference(activity, FragmentMotoGpResults.PREFERENCES_RESULT_CIRCUIT_ID,
                                GrandPrix.ARRAY_CIRCUITS_ID[(i - 1)]);
                    }
                }
            }
        }
    }
}
