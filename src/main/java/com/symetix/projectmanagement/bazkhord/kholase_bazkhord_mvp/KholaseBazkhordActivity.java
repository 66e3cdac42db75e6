/*
 * Shows one bazkhord record on screen and lets the user rate its pasokh with five stars. The
 * screen logic lives in KholaseBazkhordPresenter; this activity only finds views, loads colours
 * and icons, and carries out the MainView callbacks. onCreate builds the views and resources
 * first, then the click handlers, and only then asks the presenter to load the record named by the
 * intent extras. Star taps and the confirm button go to the presenter, which answers through the
 * view methods below. After a successful server update, changeData passes the event on through the
 * static finish listener.
 */
package com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import app.resids.ResIdsB;
import app.resids.ResIdsC;
import app.resids.ResIdsD;
import app.resids.ResIdsE;
import app.resids.StringRes;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import ir.valvatec.dcfontview.DCTextView;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

public class KholaseBazkhordActivity
        extends ImagePickerActivity
        implements
        KholaseBazkhordInterface.MainView {
    /**
     * Created in onCreate before any view method can be called, since the presenter starts calling
     * back from loadBazkhord.
     */
    private KholaseBazkhordPresenter presenter;
    //region views, res, etc.
    private DCTextView titleText;
    /**
     * Every text, layout and image field is set once in findViews and read by the MainView
     * callbacks that follow.
     */
    private DCTextView bazkhordText;
    private DCTextView mozoText;
    private DCTextView vaziatText;
    private DCTextView bazkhordDateText;
    private DCTextView pasokhDateText;
    private DCTextView pasokhText;
    private DCTextView pasokhSenderText;
    private DCTextView scoreText;
    private LinearLayout backLayout;
    private LinearLayout pasokhLayout;
    private ImageView unreadCircle;
    private ImageView likeImage;
    private RelativeLayout confirmScoreLayout;
    private RelativeLayout avatarLayout;
    /**
     * Always holds exactly five stars, index 0 to 4, matching the presenter's fixed loops over 5
     * and its score of index + 1.
     */
    private ImageView[] starViews;

    /**
     * Tint colours for the stars, filled by loadResources; before that they are 0, so stars tinted
     * earlier would get no visible colour.
     */
    private int grayColor;
    private int greenColor;
    /**
     * Like and dislike icons, swapped into likeImage when the presenter picks a background.
     */
    private Drawable likeDrawable;
    private Drawable disLikeDrawable;
    /**
     * Created in onCreate and shown and dismissed only while a score is being sent.
     */
    private LoadingDialog loadingDialog;
    //endregion

    private static OnFinishTaskInterface finishListener;

    /**
     * Replaces any listener set earlier; only the last one set is notified.
     */
    public static void setFinishListener(OnFinishTaskInterface onFinishTaskInterface) {
        finishListener = onFinishTaskInterface;
    }

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        // The layout must be inflated before findViews, or every findViewById returns null.
        setContentView(ResIdsE.activity_kholase_bazkhord);
        ActivityUtils.setup(this);
        presenter=new KholaseBazkhordPresenter(this);
        loadingDialog = new LoadingDialog(this);
        // findViews must run before bindListeners, which walks starViews, and loadResources must
        // run before the presenter tints stars; the presenter call comes last because it draws at
        // once.
        findViews();
        loadResources();
        bindListeners();
        // A missing id extra gives -1, and the boolean picks which shared list the presenter
        // searches for that id.
        presenter.loadBazkhord(getIntent().getLongExtra("key_id_bazkhord", -1),
                getIntent().getBooleanExtra("key_is_pasokh_dade_shode", false));


    }

    private void bindListeners() {
        // Back only closes this screen; a rating already sent has already reached the shared list
        // by then.
        backLayout.setOnClickListener(v -> finish());

        for (int i = 0; i < starViews.length; i++) {
            // The loop variable is copied into a final local so each lambda keeps its own index;
            // star i reports i and the presenter turns it into score i + 1.
            final int index = i;
            starViews[i].setOnClickListener(v ->
                    presenter.onStarSelected(index));
        }
        // The presenter decides whether this tap sends, warns about a zero score, or is ignored
        // because the score is locked.
        confirmScoreLayout.setOnClickListener(v -> presenter.onSubmitClicked());
    }

    private void loadResources() {
        likeDrawable = ContextCompat.getDrawable(this, ResIdsC.ic_like);
        disLikeDrawable = ContextCompat.getDrawable(this, ResIdsC.ic_dislike);
        greenColor = ContextCompat.getColor(this, ResIdsB.green);
        grayColor = ContextCompat.getColor(this, ResIdsB.gray);
    }

    private void findViews() {
        titleText = findViewById(ResIdsD.titleText);
        bazkhordText = findViewById(ResIdsD.bazkhordText);
        vaziatText = findViewById(ResIdsD.vaziatText);
        bazkhordDateText = findViewById(ResIdsD.bazkhordDateText);
        pasokhDateText = findViewById(ResIdsD.pasokhDateText);
        mozoText = findViewById(ResIdsD.mozoText);
        scoreText = findViewById(ResIdsD.scoreText);
        pasokhText = findViewById(ResIdsD.pasokhText);
        pasokhSenderText = findViewById(ResIdsD.pasokhSenderText);
        backLayout = findViewById(ResIdsD.backLayout);
        pasokhLayout = findViewById(ResIdsD.pasokhLayout);
        unreadCircle = findViewById(ResIdsD.unreadCircle);
        likeImage = findViewById(ResIdsD.likeImage);
        confirmScoreLayout = findViewById(ResIdsD.confirmScoreLayout);
        avatarLayout = findViewById(ResIdsD.avatarLayout);
        starViews = new ImageView[5];
        starViews[0] = findViewById(ResIdsD.star1);
        starViews[1] = findViewById(ResIdsD.star2);
        starViews[2] = findViewById(ResIdsD.star3);
        starViews[3] = findViewById(ResIdsD.star4);
        starViews[4] = findViewById(ResIdsD.star5);
    }

    @Override
    public void changeData() {
        // Reached after the presenter has put the updated record back into the shared list, so the
        // listener can refresh whatever shows that list.
        finishListener.onFinish();

    }

    @Override
    public void dismissDilaogSendToServer() {
        loadingDialog.dismiss();
    }

    @Override
    public void grayStar(int index) {
        // SRC_IN keeps the star's shape from its alpha but replaces its colour; index must be
        // between 0 and 4.
        starViews[index].setColorFilter(grayColor,
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void greenStar(int index) {
        starViews[index].setColorFilter(greenColor,
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void hideLayoutAvatar() {
        avatarLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutConfirmScore() {
        confirmScoreLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutPasokh() {
        pasokhLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLikeDisLike() {
        likeImage.setVisibility(View.GONE);
    }

    @Override
    public void hideTarikhPasokh() {
        pasokhDateText.setVisibility(View.GONE);
    }

    @Override
    public void hideTextScore() {
        scoreText.setVisibility(View.GONE);
    }

    @Override
    public void invisableCircleReadUnread() {
        // INVISIBLE keeps the circle's space in the layout, so the rest of the row does not shift
        // as it would with GONE.
        unreadCircle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDisLikeBackground() {
        likeImage.setImageDrawable(disLikeDrawable);
    }

    @Override
    public void setLikeBackground() {
        likeImage.setImageDrawable(likeDrawable);
    }

    @Override
    public void setMozo(String mozo) {
        // The label resource and the value are joined with a single space.
        mozoText.setText(getString(StringRes.mozo) + " " + mozo);

    }

    @Override
    public void setNaamPasokhDahande(String naamPasokhDahande) {
        // Label and name are joined with nothing between them, so any separator has to come from
        // the string resource itself.
        pasokhSenderText.setText(getString(StringRes.naam_pasokh_dahande) + naamPasokhDahande);

    }

    @Override
    public void setPasokh(String pasokh) {
        pasokhText.setText(pasokh);

    }

    @Override
    public void setTarikhBazkhord(String tarikhBazkhord) {
        bazkhordDateText.setText(getString(StringRes.tarikh_bazkhord) + " " + tarikhBazkhord);

    }

    @Override
    public void setTarikhPasokh(String tarikhPasokh) {
        pasokhDateText.setText(getString(StringRes.tarikh_pasokh) + " " + tarikhPasokh);

    }

    @Override
    public void setTextBazkhord(String textBazkhord) {
        bazkhordText.setText(textBazkhord);
    }

    @Override
    public void setTextScore(String textScore) {
        scoreText.setText(textScore);

    }

    @Override
    public void setTextVaziatDarEntezarPasokh() {
        vaziatText.setText((getString(StringRes.vaziat)
                + " "
                + getString(StringRes.dar_entezar_pasokh)));

    }

    @Override
    public void setTextVaziatPasokhDadeShode() {
        vaziatText.setText((getString(StringRes.vaziat)
                + " "
                + getString(StringRes.pasokh_dade_shode)));
    }

    @Override
    public void setTitle() {
        // Uses the resource-id overload of setText, so the title is resolved from string resources
        // rather than passed in.
        titleText.setText(StringRes.kholase_bazkhord);
    }

    @Override
    public void showCiecleReadUnRead() {
        unreadCircle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDilaogSendToServer() {
        loadingDialog.show();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
        // The enum turns itself into text using this activity as context; errors and warnings pass
        // 3 here, while showSuccessMessage passes 1.
        ToastUtils.show(this,
                onErrorCodeEnum.getErrorMessage(this),
                ToastUtils.type,
                3);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(this,
                message,
                ToastUtils.type,
                3);
    }

    @Override
    public void showLayoutAvatar() {
        avatarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutConfirmScore() {
        confirmScoreLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutPasokh() {
        pasokhLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLikeDisLike() {
        likeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageScoreZero() {
        // Shown when confirm is tapped before any star is selected.
        ToastUtils.show(this,
                getString(StringRes.score_zero),
                ToastUtils.type,
                3);
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtils.show(this,
                message,
                ToastUtils.type,
                1);
    }

    @Override
    public void showTarikhPasokh() {
        pasokhDateText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTextScore() {
        scoreText.setVisibility(View.VISIBLE);
    }
}
