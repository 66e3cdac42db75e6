package com.symetix.projectmanagement.link_download;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

/** LinkDownloadInterface
 * @see LinkDownloadActivity
 * @see LinkDownloadListPresenter
 *
 * Define View and Methods of LinkDownloadActivity
 * */
public interface LinkDownloadInterface {

    /** MainView
     * Just LinkDownloadActivity implements this Interface
     * */
    interface MainView {
        /** setTitle
         * set the screen title
         * */
        void setTitle();

        /** shareFile
         * share link text for user
         * @param body    link text
         * @param subject subject
         * */
        void shareFile(String body, String subject);

        /** showErorrCode
         * for Toast Error Message from Server
         * @param errorCode errorCode
         * */
        void showErorrCode(OnErrorCodeEnum errorCode);

        /** showErrorMessage
         * for Toast Error Message
         * @param error errorMessage
         * */
        void showErrorMessage(String error);

        /** notifyChangeData
         * @see LinkDownloadAdapter
         * */
        void notifyChangeData();

        /** downloadFile
         * open link
         * */
        void downloadFile(String url);

        /**
         * The four state layouts are switched independently. Showing one does not hide the others.
         */
        void hideLayoutNormal();
        void hideLayoutSending();
        void hideLayoutError();
        void hideLayoutNoFile();


        void showLayoutNormal();
        void showLayoutSending();
        void showLayoutError();
        void showLayoutNoFile();
    }

    /**
     * Bound to one CREATING row at a time; the adapter replaces it on every bind of such a row.
     */
    interface CreatingView {
        void setTitle(String name);
        void setTarikhDarkhast(String date);
        void setTextDarHalSakht();
        void setTextErrorDarSakhtFile();
        void setGrayTextVaziat();
        void setRedTextVaziat();
        void showHintDownload();
        void hideHintDownload();
        void showIconDarHalSakht();
        void hideIconDarHalSakht();
        void setExcelIcon();
        void setPdfIcon();
        void setOtherIcon();
    }

    /**
     * Bound to one READY_DOWNLOAD row at a time, replaced on every bind like CreatingView.
     */
    interface ReadyDownloadView {

        void setTitle(String name);
        void setTarikhDarkhast(String date);
        void setTarikhEngheza(String date);
        void setGrayTextVaziat();
        void setGreenTextVaziat();
        void showTarikhEngheza();
        void hideTarikhEngheza();
        void setExcelIcon();
        void setPdfIcon();
        void setOtherIcon();
    }
}
