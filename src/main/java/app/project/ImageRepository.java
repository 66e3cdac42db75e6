/*
 * Keeps DocumentRecord rows attached to a model through a PaymentType value and a model id,
 * together with the files they name. difference and missingFrom compare record lists by server id
 * so that callers can tell which images to save or delete, and deleteWithFile removes both the
 * file and the row. exportToTempFiles copies content URIs into files in the app's files directory
 * and returns their paths.
 */
package app.project;

import android.net.Uri;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.ImageDBDao;

import app.data.DocumentRecord;
import app.enums.PaymentType;
import com.symetix.projectmanagement.utils.FileNames;
import com.symetix.projectmanagement.utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageRepository {
    // Records of list1 whose server id does not occur in list2
    public static List<DocumentRecord> difference(List<DocumentRecord> list1, List<DocumentRecord> list2) {
        // The order of list1 is kept, and each check scans all of list2, so the cost is size1 ×
        // size2. Example: ids 1, 2, 3 against 2 give 1, 3. Server ids in list1 must be non-null,
        // since equals is called on them.
        List<DocumentRecord> result = new ArrayList<>();
        for (DocumentRecord r : list1) {
            boolean valid = true;
            for (DocumentRecord rr : list2)
                if (r.getServerId().equals(rr.getServerId())) {
                    valid = false;
                    break;
                }
            if (valid)
                result.add(r);
        }
        return result;
    }

    // Records of list2, walked from the end, whose server id does not occur in list1
    public static List<DocumentRecord> missingFrom(List<DocumentRecord> list1, List<DocumentRecord> list2) {
        List<DocumentRecord> result = new ArrayList<>();
        // Walking backwards makes the result come out in reverse order of list2. Example: list1
        // ids 1 and list2 ids 1, 2, 3 give 3, 2.
        for (int i = list2.size() - 1 ; i >= 0; i--) {
            boolean valid = true;
            for (DocumentRecord r : list1)
                if (list2.get(i).getServerId().equals(r.getServerId())) {
                    valid = false;
                    break;
                }
            if (valid)
                result.add(list2.get(i));
        }
        return result;
    }

    public static String[] exportToTempFiles(List<Uri> uris, int counter) {
        try {
            String[] result = new String[uris.size()];
            // counter offsets only the file names: counter 3 with two URIs writes temp3.jpeg and
            // temp4.jpeg into result[0] and result[1]. An existing file with the same name is
            // overwritten.
            for (int i = counter; i < result.length + counter; i++) {
                String name = "temp" + i + ".jpeg";
                File file = new File(getLocalPath(name));

                copyUriToFile(uris.get(i - counter), file);

                result[i - counter] = file.getAbsolutePath();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copyUriToFile(Uri src, File dst) throws IOException {
        InputStream inputStream = MyApplication.getAppContext().getContentResolver().openInputStream(src);
        // A null stream returns without creating dst, so exportToTempFiles still records that
        // path.
        if (inputStream == null)
            return;

        // The nested finally blocks close the output before the input, and the input is closed
        // even when the FileOutputStream cannot be opened.
        try {
            OutputStream outputStream = new FileOutputStream(dst);
            try {
                StreamUtils.copy(inputStream, outputStream, null);
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public static void deleteAll(List<DocumentRecord> removedImages) {
        for (DocumentRecord r : removedImages)
            deleteWithFile(r);
    }

    private static void deleteWithFile(DocumentRecord image) {
        try {
            File file = new File(FileNames.getFilePath(image.getFileName()));
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row delete has its own try, so it runs even when removing the file throws.
        try {
            getDao().delete(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ImageDBDao getDao() {
        return MyApplication.getDatabase().getImageDBDao();
    }

    public static List<DocumentRecord> loadByModel(PaymentType type, Long modelId) {
        try {
            return getDao().queryBuilder().where(ImageDBDao.Properties.ModelType.eq(type.getValue()),
                    ImageDBDao.Properties.ModelId.eq(modelId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The lookup is by server id alone, with no project or model filter.
     */
    public static DocumentRecord findByServerId(Long serverId) {
        try {
            return getDao().queryBuilder().where(ImageDBDao.Properties.ServerId.eq(serverId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getLocalPath(String fileName) {
        try {
            return MyApplication.getAppContext().getFilesDir() + File.separator + fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void save(DocumentRecord image) {
        // There is no catch here, so save errors reach the caller, saveMissing included.
        getDao().insertOrReplace(image);
    }

    public static void saveMissing(List<DocumentRecord> images) {
        // Images whose server id is already stored are skipped rather than updated; each image
        // costs one lookup query.
        for (DocumentRecord i : images)
            if (findByServerId(i.getServerId()) == null)
                save(i);
    }
}
