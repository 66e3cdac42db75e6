/*
 * Robolectric tests that drive MainActivity's board and report tabs against the local server that
 * AppTest runs, reading results from the UI, from StageRepository and from the server's request
 * log. Each test first stores stages through ActivityService, so the data exists before a tab
 * loads it. The test then taps a tab button and polls with waitFor until the fragment and its
 * lists are laid out. Board helpers go through the ViewPager one column page at a time and read
 * card titles from the laid-out RecyclerView rows. Started activities are taken from the shadow of
 * the activity that launched them.
 */
package com.symetix.projectmanagement.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.dialog.get_file_dialog.GetFileDialog;
import com.symetix.projectmanagement.dialog.menu_trello.MenuTrelloBottomSheet;
import com.symetix.projectmanagement.link_download.LinkDownloadActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.main.report.ReportFragment;
import com.symetix.projectmanagement.main.trello.TrelloMainFragment;
import com.symetix.projectmanagement.main.trello.TrelloPageFragment;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.upload.SaveBaseLineService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.task_detail.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;
import app.project.StageRepository;
import app.project.UserSession;
import app.status.ProgressStatus;
import persian.DateFormatter;
import persian.PersianDateUtils;

/** The board, the report links and the download list, reached from MainActivity's tabs. */
public class BoardReportTest extends AppTest {

    /**
     * Built with the same formatter the app uses for stored dates, so a moved stage's date fields
     * can be compared to it as plain strings.
     */
    private static final String TODAY = DateFormatter.format(PersianDateUtils.today());

    // ------------------------------------------------------------------ board

    @Test
    public void boardShowsColumnsMovesATaskAndOpensDetail() throws Exception {
        MainActivity main = openMain();
        // No real start, no real end and 0 percent, so this card must land in SHORO_NASHODE.
        ProjectAttachment waiting = addActivity("گودبرداری", null, null, 0);
        addActivity("فونداسیون", TODAY, null, 40);
        ProjectAttachment done = addActivity("اسکلت", TODAY, TODAY, 100);
        // The board is opened only after the stages are stored, so its first load already includes
        // all three.
        TrelloMainFragment board = openBoard(main);

        assertEquals(List.of("گودبرداری"), column(board, ProgressStatus.SHORO_NASHODE));
        assertEquals(List.of("فونداسیون"), column(board, ProgressStatus.DARHAL_ANJAM));
        assertEquals(List.of("اسکلت"), column(board, ProgressStatus.TAKMIL_SHODE));

        // The sheet hides the option for the card's own column, which the next three checks show
        // for a SHORO_NASHODE card.
        MenuTrelloBottomSheet menu = openMenu(main, board, ProgressStatus.SHORO_NASHODE, 0);
        assertEquals(View.GONE, menu.requireView().findViewById(R.id.layout_shoro_nashode).getVisibility());
        assertEquals(View.VISIBLE, menu.requireView().findViewById(R.id.layout_darhal_anjam).getVisibility());
        assertEquals(View.VISIBLE, menu.requireView().findViewById(R.id.layout_takmil_shode).getVisibility());
        // The expected count of 2 is the card already in TAKMIL_SHODE plus the moved one.
        moveAndWait(board, menu, R.id.layout_takmil_shode, ProgressStatus.TAKMIL_SHODE, 2);

        // Log entries are strings such as "PUT path status", so this looks for a PUT on the moved
        // stage's server id.
        assertTrue(server.getRequestLog().stream().anyMatch(r -> r.startsWith("PUT") && r.contains("activityConstructionPhases/" + waiting.getId())));
        // getUrl carries the real end date (addActivity stores realEnd there), so a move to
        // TAKMIL_SHODE must stamp today.
        assertEquals(TODAY, StageRepository.findByServerId(UserSession.getCurrentServerId(), waiting.getId()).getUrl());
        assertEquals(List.of(), column(board, ProgressStatus.SHORO_NASHODE));

        // The card is found by title, so this does not depend on where it sits in the column.
        holder(board, ProgressStatus.TAKMIL_SHODE, "اسکلت").itemView.findViewById(R.id.item_container).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the stage's server id as the long extra activity_id; 0 is
        // returned only if the extra is missing.
        assertEquals((long) done.getId(), detail.getLongExtra("activity_id", 0));
    }

    /** A real end date wins over a real start date; each menu move sets the fields its column reads. */
    @Test
    public void boardColumnRulesAndMoves() throws Exception {
        MainActivity main = openMain();
        addActivity("نازک کاری", null, null, 0);
        addActivity("نما", TODAY, null, 30);
        addActivity("تاسیسات", TODAY, TODAY, 100);
        // This stage has an end date but no start date and still counts as finished, giving
        // TAKMIL_SHODE two cards.
        addActivity("محوطه", null, TODAY, 100);
        TrelloMainFragment board = openBoard(main);
        assertEquals(List.of("نازک کاری"), column(board, ProgressStatus.SHORO_NASHODE));
        assertEquals(List.of("نما"), column(board, ProgressStatus.DARHAL_ANJAM));
        assertEquals(2, column(board, ProgressStatus.TAKMIL_SHODE).size());

        // in progress -> not started: real dates cleared, progress 0
        moveAndWait(board, openMenu(main, board, ProgressStatus.DARHAL_ANJAM, 0), R.id.layout_shoro_nashode, ProgressStatus.SHORO_NASHODE, 2);
        // Read back from the local repository, not from the board, so the checks cover what was
        // persisted.
        ProjectAttachment cleared = stage("نما");
        assertNull(cleared.getNote());
        assertEquals(0, cleared.getLevel());

        // done -> in progress: real end cleared, 100 % drops to 95 %
        int doneIndex = column(board, ProgressStatus.TAKMIL_SHODE).indexOf("تاسیسات");
        // The index is looked up because the order of the two finished cards is not fixed.
        // DARHAL_ANJAM was emptied by the previous move, so its expected count is 1.
        moveAndWait(board, openMenu(main, board, ProgressStatus.TAKMIL_SHODE, doneIndex), R.id.layout_darhal_anjam, ProgressStatus.DARHAL_ANJAM, 1);
        assertEquals(List.of("تاسیسات"), column(board, ProgressStatus.DARHAL_ANJAM));
        assertNull(stage("تاسیسات").getUrl());
        assertEquals(95, stage("تاسیسات").getLevel());

        // not started -> in progress: started today
        int waitingIndex = column(board, ProgressStatus.SHORO_NASHODE).indexOf("نازک کاری");
        // Expected count 2: the card moved in the previous step plus this one.
        moveAndWait(board, openMenu(main, board, ProgressStatus.SHORO_NASHODE, waitingIndex), R.id.layout_darhal_anjam, ProgressStatus.DARHAL_ANJAM, 2);
        // getNote carries the real start date, as addActivity stores realStart there.
        assertEquals(TODAY, stage("نازک کاری").getNote());
    }

    // ------------------------------------------------------------------ reports

    @Test
    public void reportOpensGanttLinksInTheBrowser() throws Exception {
        MainActivity main = openMain();
        ReportFragment report = openReport(main);
        // The current project's server id is part of every gantt path checked below.
        long pid = UserSession.getCurrentServerId();

        assertEquals("/view/gantt/" + pid + "?kind=plan", viewedPath(main, report, R.id.layout_gantt));

        report.requireView().findViewById(R.id.layout_gantt_base_line).performClick();
        // The click is handled asynchronously, so the test waits for the toast instead of reading
        // it at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("ابتدا خط مبنا را ذخیره کنید", toast());
        // Without a saved baseline, no browser intent is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The baseline is saved directly through the service rather than the UI; after that the
        // baseline and deviation links open.
        assertEquals("FINAL_SUCCESS", send(new SaveBaseLineService(pid)));
        assertEquals("/view/gantt/" + pid + "?kind=baseline", viewedPath(main, report, R.id.layout_gantt_base_line));
        assertEquals("/view/gantt/" + pid + "?kind=deviation", viewedPath(main, report, R.id.layout_compare_gantt));
    }

    // ------------------------------------------------------------------ download list

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileRequestIsPolledUntilReadyThenSharedOrOpened() throws Exception {
        MainActivity main = openMain();
        ReportFragment report = openReport(main);
        report.requireView().findViewById(R.id.layout_get_file).performClick();
        // Running the main looper lets the dialog fragment commit before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        GetFileDialog dialog = (GetFileDialog) main.getSupportFragmentManager().findFragmentByTag("get_file");
        RecyclerView types = dialog.requireView().findViewById(R.id.fileRecyclerView);
        assertEquals(List.of("اکسل", "PDF"), texts(types, R.id.itemName));

        // Row 1 is the second type listed above.
        types.getChildAt(1).findViewById(R.id.itemContainer).performClick();
        Intent[] started = {null};
        // peek leaves the intent queued so next() can still use it; the array lets the lambda
        // store what it saw.
        waitFor(() -> (started[0] = shadowOf(main).peekNextStartedActivity()) != null);
        assertTrue(server.getRequestLog().stream().anyMatch(r -> r.startsWith("POST") && r.contains("reports/constructionComponentDetail 200")));
        assertEquals("گزارش در حال آماده شدن است", toast());

        LinkDownloadActivity list = next(main, LinkDownloadActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerLinks);
        // Both the adapter count and the laid-out children must reach 2, so getChildAt(1), the new
        // request, exists.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // Before any poll, the new request's row shows the creating status text.
        assertEquals(list.getString(R.string.creating), ((TextView) rows.getChildAt(1).findViewById(R.id.txt_status)).getText().toString());

        // the first poll is due after 5 s; the stand-in has the file ready at the first poll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // img_share exists only in the layout of a ready row, so its presence marks the poll
        // result as drawn.
        waitFor(() -> rows.getChildCount() == 2 && rows.getChildAt(1).findViewById(R.id.img_share) != null);
        View ready = rows.getChildAt(1);
        for (int id : new int[]{R.id.txt_title, R.id.txt_request_date, R.id.txt_delivery_date}) {   // all its lines are drawn
            TextView line = ready.findViewById(id);
            // Each text view must be at least as tall as its text layout, so no line is cut off.
            // The NATIVE graphics mode on this test gives real measured heights.
            assertTrue(line.getHeight() >= line.getLayout().getHeight());
        }
        assertTrue(showsOnWhite(ready.findViewById(R.id.img_download)));   // the download button can be seen
        // Built from the server port, the key_download_file extra of the intent captured above,
        // and the .pdf suffix of the chosen type.
        String path = "http://127.0.0.1:" + server.getPort() + "/view/files/" + started[0].getLongExtra("key_download_file", 0) + ".pdf";

        ready.findViewById(R.id.img_share).performClick();
        // Sharing wraps an ACTION_SEND in a chooser and puts the link in EXTRA_TEXT.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(path, share.getStringExtra(Intent.EXTRA_TEXT));

        ready.findViewById(R.id.img_download).performClick();
        // Downloading opens the same link with ACTION_VIEW.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(path, open.getDataString());
    }

    /** The report's download-list row names no file: an empty list shows its no-file layout. */
    @Test
    public void downloadListWithoutRequestShowsNoFile() throws Exception {
        MainActivity main = openMain();
        openReport(main).requireView().findViewById(R.id.layout_report_link_download).performClick();
        LinkDownloadActivity list = next(main, LinkDownloadActivity.class);
        // With no request in the list, the screen settles on its no-file layout. The normal layout
        // stays visible and the sending layout stays hidden.
        waitFor(() -> list.findViewById(R.id.layoutNoFile).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutNormal).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.layoutSending).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores an activity through the app's ActivityService; the answer is saved locally. */
    private ProjectAttachment addActivity(String name, String realStart, String realEnd, int percent) {
        ProjectAttachment a = new ProjectAttachment();
        a.setName(name);
        // Status, count and planned date are fixed for every stage, so the four arguments alone
        // decide which column a stage falls in.
        a.setStatus(3);
        a.setFileName(TODAY);
        a.setCount(5);
        // The real start goes into note, the real end into url and the percent into level. The
        // board tests and stage() read these same getters.
        a.setNote(realStart);
        a.setUrl(realEnd);
        a.setLevel(percent);
        // STORE on the current project; send runs it and returns its final result string.
        ActivityService service = new ActivityService(UserSession.getCurrentServerId(), TypeActionServerEnum.STORE, a);
        assertEquals("FINAL_SUCCESS", send(service));
        // The stage as the service holds it after the store, whose getId is the server id used in
        // request paths.
        return service.getMarahelSakht();
    }

    /**
     * Linear search of the current project's stored stages by exact name. It throws instead of
     * returning null, so a failing test names the missing stage.
     */
    private static ProjectAttachment stage(String name) {
        for (ProjectAttachment a : StageRepository.loadActivitiesByProject(UserSession.getCurrentServerId()))
            if (name.equals(a.getName())) return a;
        throw new AssertionError("no stage " + name);
    }

    private static TrelloMainFragment openBoard(MainActivity main) {
        main.findViewById(R.id.trelloButton).performClick();
        TrelloMainFragment[] board = {null};
        // Both conditions are needed: the fragment in the container must be the board, and its
        // pager must have finished loading.
        waitFor(() -> (board[0] = shown(main, TrelloMainFragment.class)) != null && loaded(board[0]));
        return board[0];
    }

    private static ReportFragment openReport(MainActivity main) {
        main.findViewById(R.id.reportButton).performClick();
        ReportFragment[] report = {null};
        // Waiting for a non-null view lets callers use requireView right away.
        waitFor(() -> (report[0] = shown(main, ReportFragment.class)) != null && report[0].getView() != null);
        return report[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns null when the container holds another fragment, so a waitFor condition simply
        // retries.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return type.isInstance(f) ? (T) f : null;
    }

    private static boolean loaded(TrelloMainFragment board) {
        ViewPager pager = board.requireView().findViewById(R.id.viewPager);
        // Loaded means the pager is visible with one page per column, three in all.
        return pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
    }

    /** The page of the board that shows the given column, brought to the front. */
    private static RecyclerView page(TrelloMainFragment board, ProgressStatus status) {
        ViewPager pager = board.requireView().findViewById(R.id.viewPager);
        // The status code is used as the page index; false skips the smooth scroll.
        pager.setCurrentItem(status.getCode(), false);
        RecyclerView[] found = {null};
        waitFor(() -> {
            for (Fragment f : board.getChildFragmentManager().getFragments()) {
                // The pager keeps neighbouring pages alive, so several page fragments exist at
                // once; the wanted one is picked by its header ending in the column label.
                if (!(f instanceof TrelloPageFragment) || f.getView() == null || f.isDetached()) continue;
                String header = ((TextView) f.getView().findViewById(R.id.textHeader)).getText().toString();
                RecyclerView list = f.getView().findViewById(R.id.recyclerTasks);
                // Child count equal to adapter count means every card is laid out, so texts() sees
                // the whole column; an empty column matches at 0 == 0.
                if (header.endsWith(" " + status.getLabel()) && list.getChildCount() == list.getAdapter().getItemCount()) {
                    found[0] = list;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The card titles of one column, in the order shown. */
    private static List<String> column(TrelloMainFragment board, ProgressStatus status) {
        // subtitle_text is the view that holds a card's title.
        return texts(page(board, status), R.id.subtitle_text);
    }

    private static RecyclerView.ViewHolder holder(TrelloMainFragment board, ProgressStatus status, String title) {
        RecyclerView list = page(board, status);
        return list.getChildViewHolder(list.getChildAt(column(board, status).indexOf(title)));
    }

    /**
     * Reads only laid-out children, which is why callers go through page() and its full-layout
     * wait first.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Taps the card's three-dot area; returns the menu sheet it opens. */
    private static MenuTrelloBottomSheet openMenu(MainActivity main, TrelloMainFragment board, ProgressStatus status, int position) {
        // The tap on root_layout opens the sheet tagged menu_trello, which is looked up until it
        // has a view.
        page(board, status).getChildAt(position).findViewById(R.id.root_layout).performClick();
        MenuTrelloBottomSheet[] menu = {null};
        waitFor(() -> (menu[0] = (MenuTrelloBottomSheet) main.getSupportFragmentManager().findFragmentByTag("menu_trello")) != null
                && menu[0].getView() != null);
        return menu[0];
    }

    /** Picks a menu option and waits until the reloaded board shows the expected count in the target column. */
    private static void moveAndWait(TrelloMainFragment board, MenuTrelloBottomSheet menu, int option, ProgressStatus target, int count) {
        menu.requireView().findViewById(option).performClick();
        // The first wait lets the board reload after the move. The second waits until the target
        // column shows the expected count; column() itself waits for a full layout on each try.
        waitFor(() -> loaded(board) && board.getChildFragmentManager().getFragments().size() > 0);
        waitFor(() -> column(board, target).size() == count);
    }
    /** Clicks a report row and returns the path (and query) of the page it opened with ACTION_VIEW. */
    private String viewedPath(MainActivity main, ReportFragment report, int row) {
        report.requireView().findViewById(row).performClick();
        Intent[] open = {null};
        // getNextStartedActivity removes the intent from the queue, so successive calls each see
        // the link just clicked.
        waitFor(() -> (open[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        String url = open[0].getDataString();
        String base = "http://127.0.0.1:" + server.getPort();
        assertTrue(url, url.startsWith(base));
        return url.substring(base.length());
    }
}
