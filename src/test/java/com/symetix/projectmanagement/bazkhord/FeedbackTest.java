/*
 * Drives the feedback screens reached from MainActivity's drawer. These are the home with its
 * answered and not-answered tabs, the add screen with its topic picker, and the read screen for an
 * answered item. openFeedback is the shared start: it opens MainActivity and stores any given
 * texts through BazkhordService. It can have the server answer the last one, then taps the drawer
 * entry and waits until the home shows its normal view. A tab's contents are found by looking up
 * its fragment in the activity's fragment manager and counting that fragment's list with
 * SettingsFixture.rows. Requests are confirmed by matching lines of the server's request log.
 */
package com.symetix.projectmanagement.bazkhord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.symetix.projectmanagement.main.setting.SettingsFixture.rows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp.AddBazkhordActivity;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhrdActivity;
import com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp.KholaseBazkhordActivity;
import com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp.MozoBazkhordActivity;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp.PasokhDadeNashodeFragment;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp.PasokhDadeShodeFragment;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.main.setting.SettingsFixture;
import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;
import com.symetix.projectmanagement.model.server.upload.BazkhordService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ir.valvatec.dcfontview.DCEditText;
import resids.IdRes;

/** Feedback, from the drawer of MainActivity, against the stand-in. */
public class FeedbackTest extends AppTest {

    /**
     * Set by each openFeedback call.
     */
    private MainActivity main;

    /** Opens MainActivity, optionally storing feedbacks first through the app's BazkhordService, then the feedback home from the drawer. */
    private BazkhrdActivity openFeedback(String... stored) throws Exception {
        return openFeedback(false, stored);
    }

    /**
     * With answerLast, the server answers only the most recent stored feedback before the home
     * first loads, so the home opens with one answered item.
     */
    private BazkhrdActivity openFeedback(boolean answerLast, String... stored) throws Exception {
        main = openMain();
        for (String text : stored) {
            BazkhordEntity entity = new BazkhordEntity();
            entity.setTopicId(1);
            entity.setDescription(text);
            // The seeding has to succeed, or the tab counts checked later would be off.
            assertEquals("FINAL_SUCCESS", send(new BazkhordService("uuid", "1", new DeviceEntity(RuntimeEnvironment.getApplication()),
                    entity, TypeActionServerEnum.STORE)));
        }
        if (answerLast) server.answerLastFeedback("پاسخ پشتیبانی");
        SettingsFixture.tapDrawer(main, IdRes.bazkhordMenu);
        BazkhrdActivity home = next(main, BazkhrdActivity.class);
        // normal_view turning visible marks the load as done; the frames that follow let the tabs
        // lay out their rows.
        waitFor(() -> home.findViewById(R.id.normal_view).getVisibility() == View.VISIBLE);
        frames(home, 300);
        return home;
    }

    /**
     * Finds the tab by its fragment class rather than its pager position, and returns that
     * fragment's list. A tab whose fragment does not exist fails with an AssertionError.
     */
    private static RecyclerView list(BazkhrdActivity home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.requireView().findViewById(R.id.recycler_view);
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void homeShowsAnsweredAndNotAnsweredAndRefreshes() throws Exception {
        BazkhrdActivity home = openFeedback("اولی", "دومی");
        // Both stored feedbacks start out unanswered.
        assertEquals(0, rows(list(home, PasokhDadeShodeFragment.class)));
        assertEquals(2, rows(list(home, PasokhDadeNashodeFragment.class)));

        // An answer given on the server shows only after a refresh, which reloads both tabs: one
        // item in each.
        server.answerLastFeedback("پاسخ پشتیبانی");
        home.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> home.findViewById(R.id.normal_view).getVisibility() == View.VISIBLE);
        frames(home, 300);
        assertEquals(1, rows(list(home, PasokhDadeShodeFragment.class)));
        assertEquals(1, rows(list(home, PasokhDadeNashodeFragment.class)));

        home.findViewById(R.id.tab_pasokh_dade_nashode).performClick();
        frames(home, 300);
        // The not-answered tab sits at pager position 0.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void sendFeedbackWithTopicShowsUnderNotAnswered() throws Exception {
        BazkhrdActivity home = openFeedback();
        home.findViewById(R.id.fab_add).performClick();
        AddBazkhordActivity add = next(home, AddBazkhordActivity.class);

        add.findViewById(R.id.layoutTopic).performClick();
        MozoBazkhordActivity topics = next(add, MozoBazkhordActivity.class);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        waitFor(() -> topicList.getAdapter().getItemCount() > 0);
        // Its result is unused; the call comes before getChildAt(0), which needs a laid-out row.
        rows(topicList);
        String topic = ((TextView) topicList.getChildAt(0).findViewById(R.id.txt_data)).getText().toString();
        topicList.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Picking a topic finishes the picker and writes the topic's text into the add screen.
        assertTrue(topics.isFinishing());
        assertEquals(topic, ((TextView) add.findViewById(R.id.txtTopic)).getText().toString());
        frames(add, 50);
        assertTrue(add.findViewById(R.id.txtTopic).getHeight() > 0);   // the picked topic is drawn

        ((DCEditText) add.findViewById(R.id.edtDescription)).setText("برنامه گاهی کند است");
        add.findViewById(R.id.btnSave).performClick();
        waitFor(add::isFinishing);
        assertTrue(server.getRequestLog().stream().anyMatch(r -> r.startsWith("POST /api/v2/feedbacks 200")));
        // Once the add screen closes, the home lists the new feedback under not-answered.
        frames(home, 300);
        RecyclerView notAnswered = list(home, PasokhDadeNashodeFragment.class);
        assertEquals(1, rows(notAnswered));
        assertEquals("برنامه گاهی کند است",
                ((TextView) notAnswered.getChildAt(0).findViewById(R.id.txt_bazkhord)).getText().toString());
    }

    @Test
    public void feedbackWithoutTopicOrTextShowsMessageAndSendsNothing() throws Exception {
        BazkhrdActivity home = openFeedback();
        home.findViewById(R.id.fab_add).performClick();
        AddBazkhordActivity add = next(home, AddBazkhordActivity.class);
        // Log size before the attempts, so only requests made after this point are checked below.
        int before = server.getRequestLog().size();

        ((DCEditText) add.findViewById(R.id.edtDescription)).setText("بدون موضوع");
        add.findViewById(R.id.btnSave).performClick();
        // Text without a topic: the topic message is shown.
        assertEquals(add.getString(R.string.select_topic_nessesry), toast());

        add.findViewById(R.id.layoutTopic).performClick();
        MozoBazkhordActivity topics = next(add, MozoBazkhordActivity.class);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        waitFor(() -> topicList.getAdapter().getItemCount() > 0);
        rows(topicList);
        topicList.getChildAt(0).findViewById(R.id.ll_item).performClick();
        ((DCEditText) add.findViewById(R.id.edtDescription)).setText("");
        add.findViewById(R.id.btnSave).performClick();
        // A topic without text: the description message is shown.
        assertEquals(add.getString(R.string.insert_tozihat_nessesry), toast());
        frames(add, 300);
        assertFalse(server.getRequestLog().subList(before, server.getRequestLog().size()).stream()
                .anyMatch(r -> r.startsWith("POST /api/v2/feedbacks")));

        // leaving with text asks first; the screen stays until the user accepts
        ((DCEditText) add.findViewById(R.id.edtDescription)).setText("نیمه کاره");
        // Going back with unsent text opens the cancel dialog instead of finishing.
        add.onBackPressed();
        frames(add, 300);
        CancelDialog ask = (CancelDialog) add.getSupportFragmentManager().findFragmentByTag("cancel_dialog");
        assertNotNull(ask);
        assertFalse(add.isFinishing());
        // Accepting the dialog finishes the screen at once.
        ask.requireView().findViewById(R.id.accept_text).performClick();
        assertTrue(add.isFinishing());
    }

    /** The texts of the shown text views under a view. */
    private static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks every ancestor, so a hidden view's whole subtree is skipped;
        // otherwise the texts are gathered depth-first.
        if (!view.isShown()) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    @Test
    public void readingAnAnsweredFeedbackMarksItReadAndRatesIt() throws Exception {
        BazkhrdActivity home = openFeedback(true, "یک پرسش");
        RecyclerView answered = list(home, PasokhDadeShodeFragment.class);
        assertEquals(1, rows(answered));
        // Opening the answered item shows the reply text and reports the item as read to the
        // server.
        answered.getChildAt(0).findViewById(R.id.item_container).performClick();
        KholaseBazkhordActivity read = next(home, KholaseBazkhordActivity.class);
        assertEquals("پاسخ پشتیبانی", ((TextView) read.findViewById(R.id.pasokhText)).getText().toString());
        // the code writes each label with its value ("وضعیت: …"): no fixed label of the layout repeats it
        assertFalse(shownTexts(read.getWindow().getDecorView()).stream().anyMatch(t -> t.trim().endsWith(":")));
        // The read request may come after the screen opens, so the test waits for it.
        waitFor(() -> server.getRequestLog().stream().anyMatch(r -> r.matches("GET /api/v2/feedback/\\d+/read 200")));

        // Four stars and then confirm send the score; the test waits for that request and for the
        // confirm control to hide.
        read.findViewById(R.id.star4).performClick();
        read.findViewById(R.id.confirmScoreLayout).performClick();
        waitFor(() -> server.getRequestLog().stream().anyMatch(r -> r.matches("POST /api/v2/feedback/\\d+/score 200"))
                && read.findViewById(R.id.confirmScoreLayout).getVisibility() == View.GONE);
    }
}
