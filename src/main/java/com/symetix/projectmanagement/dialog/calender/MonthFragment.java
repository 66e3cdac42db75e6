/*
 * Draws one month as a grid of 42 day cells and passes taps to its MonthPresenter. The data
 * constructor hands the presenter the selected date and the month's days. onCreateView then links
 * the presenter to this view, finds the cells, loads drawables and colours, attaches click
 * handlers and finally asks the presenter to refresh. Refresh sets each cell's visibility, number,
 * text colour and background through the MainView methods below. Each of those methods takes a
 * cell index from 0 to 41 into the arrays filled by bindViews.
 */
package com.symetix.projectmanagement.dialog.calender;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCTextView;
import persian.PersianDate;

import java.util.List;

public class MonthFragment extends Fragment implements MonthInterface.MainView {
    /**
     * Created only by the constructor that takes data; the no-argument constructor leaves it
     * unset.
     */
    private MonthPresenter presenter;
    private View rootView;

    /**
     * holidayTextColor is applied to Fridays and normalTextColor to every other visible day.
     */
    private int holidayTextColor;
    private int normalTextColor;
    /**
     * Cell backgrounds that MonthPresenter chooses from the day's holiday flag and from whether
     * the day matches the passed date.
     */
    private Drawable todayDrawable;
    private Drawable selectedDrawable;
    private Drawable todaySelectedDrawable;
    private Drawable normalDrawable;

    /**
     * Parallel arrays of 42: dayViews are the outer cells whose visibility is toggled, dayTexts
     * hold each cell's number, and dayLayouts carry the background and the click handler.
     */
    private View[] dayViews;
    private DCTextView[] dayTexts;
    private LinearLayout[] dayLayouts;
    /**
     * The sixth row and its dash view are hidden together when the month fits in the first 35
     * cells.
     */
    private LinearLayout rowSixLayout;
    private View dashView;

    /**
     * calender is the date to mark as selected; days is the month's list of CalendarDay, whose
     * first entry sets the starting column.
     */
    public MonthFragment(PersianDate calender, List days) {
        presenter = new MonthPresenter();
        presenter.setData(calender, days);

    }

    public MonthFragment() {
    }


    private void setDayClickListeners() {

        for (int i = 0; i < dayLayouts.length; i++) {
            // The index is copied to a final local so each anonymous listener keeps its own cell
            // number.
            final int index = i;
            dayLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter maps the cell index back to a day using the first day's
                    // weekday.
                    presenter.onDayClick(index);
                }
            });
        }
    }

    /**
     * Needs an attached context, so it runs from onCreateView, once for each view built.
     */
    private void loadResources() {
        todayDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_today_calender);
        selectedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_select_calender);
        todaySelectedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_select_today_calender);
        normalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_normal_calender);

        normalTextColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDivider);
        holidayTextColor = ContextCompat.getColor(requireContext(), R.color.colorTextDay);
    }


    private void bindViews() {
        // Ids calenderDay1 to calenderDay42 go to indexes 0 to 41; the presenter loops over
        // exactly 42 cells.
        dayViews = new View[42];

        dayViews[0] = rootView.findViewById(R.id.calenderDay1);
        dayViews[1] = rootView.findViewById(R.id.calenderDay2);
        dayViews[2] = rootView.findViewById(R.id.calenderDay3);
        dayViews[3] = rootView.findViewById(R.id.calenderDay4);
        dayViews[4] = rootView.findViewById(R.id.calenderDay5);
        dayViews[5] = rootView.findViewById(R.id.calenderDay6);
        dayViews[6] = rootView.findViewById(R.id.calenderDay7);

        dayViews[7] = rootView.findViewById(R.id.calenderDay8);
        dayViews[8] = rootView.findViewById(R.id.calenderDay9);
        dayViews[9] = rootView.findViewById(R.id.calenderDay10);
        dayViews[10] = rootView.findViewById(R.id.calenderDay11);
        dayViews[11] = rootView.findViewById(R.id.calenderDay12);
        dayViews[12] = rootView.findViewById(R.id.calenderDay13);
        dayViews[13] = rootView.findViewById(R.id.calenderDay14);

        dayViews[14] = rootView.findViewById(R.id.calenderDay15);
        dayViews[15] = rootView.findViewById(R.id.calenderDay16);
        dayViews[16] = rootView.findViewById(R.id.calenderDay17);
        dayViews[17] = rootView.findViewById(R.id.calenderDay18);
        dayViews[18] = rootView.findViewById(R.id.calenderDay19);
        dayViews[19] = rootView.findViewById(R.id.calenderDay20);
        dayViews[20] = rootView.findViewById(R.id.calenderDay21);

        dayViews[21] = rootView.findViewById(R.id.calenderDay22);
        dayViews[22] = rootView.findViewById(R.id.calenderDay23);
        dayViews[23] = rootView.findViewById(R.id.calenderDay24);
        dayViews[24] = rootView.findViewById(R.id.calenderDay25);
        dayViews[25] = rootView.findViewById(R.id.calenderDay26);
        dayViews[26] = rootView.findViewById(R.id.calenderDay27);
        dayViews[27] = rootView.findViewById(R.id.calenderDay28);

        dayViews[28] = rootView.findViewById(R.id.calenderDay29);
        dayViews[29] = rootView.findViewById(R.id.calenderDay30);
        dayViews[30] = rootView.findViewById(R.id.calenderDay31);
        dayViews[31] = rootView.findViewById(R.id.calenderDay32);
        dayViews[32] = rootView.findViewById(R.id.calenderDay33);
        dayViews[33] = rootView.findViewById(R.id.calenderDay34);
        dayViews[34] = rootView.findViewById(R.id.calenderDay35);

        dayViews[35] = rootView.findViewById(R.id.calenderDay36);
        dayViews[36] = rootView.findViewById(R.id.calenderDay37);
        dayViews[37] = rootView.findViewById(R.id.calenderDay38);
        dayViews[38] = rootView.findViewById(R.id.calenderDay39);
        dayViews[39] = rootView.findViewById(R.id.calenderDay40);
        dayViews[40] = rootView.findViewById(R.id.calenderDay41);
        dayViews[41] = rootView.findViewById(R.id.calenderDay42);

        dayTexts = new DCTextView[42];
        dayLayouts = new LinearLayout[42];
        // Each cell has its own calenderText and calenderLayout children, so the lookup is scoped
        // to that cell's view.
        for (int i = 0; i < dayTexts.length; i++) {
            dayTexts[i] = dayViews[i].findViewById(R.id.calenderText);
            dayLayouts[i] = dayViews[i].findViewById(R.id.calenderLayout);

        }
        rowSixLayout = rootView.findViewById(R.id.calender_row_6);
        dashView = rootView.findViewById(R.id.calender_dash_6);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.month_fragment, container, false);
        // Order matters: refresh draws into the arrays, drawables and colours set up by the calls
        // before it, and needs the view set first.
        presenter.setView(this);
        bindViews();
        loadResources();
        setDayClickListeners();
        presenter.refresh();
        return rootView;
    }

    @Override
    public void setBackgroundDayNormal(int i) {
        dayLayouts[i].setBackground(normalDrawable);
    }

    @Override
    public void setBackgroundDaySelect(int i) {
        dayLayouts[i].setBackground(selectedDrawable);
    }

    @Override
    public void setBackgroundDayToday(int i) {
        dayLayouts[i].setBackground(todayDrawable);
    }

    @Override
    public void setBackgroundDayTodaySelect(int i) {
        dayLayouts[i].setBackground(todaySelectedDrawable);
    }

    @Override
    public void setTextHoliday(int i, String valueText) {
        dayTexts[i].setTextColor(holidayTextColor);
        dayTexts[i].setText(valueText);
    }

    @Override
    public void setTextNormal(int i, String valueText) {
        dayTexts[i].setTextColor(normalTextColor);
        dayTexts[i].setText(valueText);

    }

    @Override
    public void invisibleLayout(int i) {
        // INVISIBLE keeps the blank cell's space, so the days after it stay in their weekday
        // columns.
        dayViews[i].setVisibility(View.INVISIBLE);
    }

    @Override
    public void visibleLayout(int i) {
        dayViews[i].setVisibility(View.VISIBLE);

    }

    @Override
    public void hideDash6() {
        dashView.setVisibility(View.GONE);
    }

    @Override
    public void hideRow6() {
        // GONE removes the row from layout, so the grid shrinks to five rows.
        rowSixLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDash6() {
        dashView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRow6() {
        rowSixLayout.setVisibility(View.VISIBLE);
    }
}
