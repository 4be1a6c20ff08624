/*
 * Renders an album's cover and pages to JPEG files with OpenCV and uploads them one at a time
 * through a Qiniu-backed Uploader, then uploads the album's header cover. The uploaded names
 * become a LineItem that is handed to JalvatroSDK.finishBook. onPreExecute must run first, because
 * it reads the album id and variant and builds the uploader and the progress dialog.
 * doInBackground renders label bitmaps, seeds the page rows, starts uploadImageOneByOne and blocks
 * on countDownLatch. Each upload callback advances atomicInteger and calls the chain again, and
 * failed uploads are retried in order after the header cover completes.
 */
package com.jalvatro.sdk.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.qiniu.android.http.ResponseInfo;
import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.database.ORMPages;
import com.jalvatro.sdk.model.Album;
import com.jalvatro.sdk.model.Label;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.model.UploadBean;
import com.jalvatro.sdk.render.OpenCVBackgroundImage;
import com.jalvatro.sdk.render.OpenCVRender;
import com.jalvatro.sdk.services.domain.LineItem;
import com.jalvatro.sdk.upload.Uploader;
import com.jalvatro.sdk.upload.UploaderCallback;
import com.jalvatro.sdk.upload.qiniu.QiniuUploader;
import com.jalvatro.sdk.upload.qiniu.config.Conf;
import com.jalvatro.sdk.utils.Arith;
import com.jalvatro.sdk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.opencv.core.Size;

public class PrintTask extends AsyncTask<Void, Integer, String> {
    private static final String TAG = "PrintTask";
    public static final boolean DEBUG = true;
    public static final String EXTRA_LINE_ITEM = "line_item";


    /**
     * Prefix added to each target name when URLs are stored or put on the line item.
     * loadUrlFromCache cuts off this many characters to get the name back.
     */
    static final String DOMAIN_URL = "http://cdn.example/";

    private LineItem lineItem;

    Context context;
    ProgressDialog progressDialog;
    long album_id;
    //书本路径
    String bookPath;

    private Handler handler = new Handler();
    //上传器
    Uploader uploader;

    //七牛上传目录名
    static final long ALBUM_NAME = System.currentTimeMillis();
    /**
     * Set once per task instance. The static ALBUM_NAME, by contrast, is fixed when the class
     * loads and shared by every task in the process; both go into each upload file name.
     */
    String timeStamp = String.valueOf(System.currentTimeMillis());

    private String savePath; // 800*400 image save path
    static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/Jalvatro/";

    /**
     * The cover image is at index 0, followed by the album pages. An index equal to the size
     * stands for the header cover upload.
     */
    List<OpenCVBackgroundImage> printImages;
    /**
     * Sized to uploadTotalCount and counted down once per item that uploads successfully or is
     * reused from cache. doInBackground therefore continues only after every item, including the
     * header cover, has succeeded, or when its thread is interrupted.
     */
    CountDownLatch countDownLatch;
    int maxCount;
    private int uploadTotalCount;

    /**
     * Target names in upload order, so entry i belongs to image i. A retry appends its new name,
     * and on success that name overwrites entry i.
     */
    List<String> imageTargetNames = new ArrayList<>();

    /**
     * Count shown in the dialog message. It starts at 1, and updateProgress adds one per finished
     * item.
     */
    int uploadCount = 1;

    /**
     * Paths of the 800x400 renders that were written successfully; they are passed to finishBook.
     */
    private List<String> imagePaths = new ArrayList<>();

    private List<ORMPages> ormPages;

    private String variantId;

    /**
     * First-pass failures with their image index and source file. The retry pass reads them in
     * order.
     */
    List<UploadBean> failedList = new ArrayList<>();
    boolean isFirstUpload = true;
    boolean uploadFailed = false;
    /**
     * Position in failedList of the retry currently in flight.
     */
    AtomicInteger secondIndex = new AtomicInteger(0);
    /**
     * Index the first pass is working on, from 0 up to printImages.size() for the header cover.
     */
    AtomicInteger atomicInteger = new AtomicInteger(0);

    public PrintTask(Context context, String variantId) {
        this.context = context;
        this.variantId = variantId;
    }

    /**
     * Writes image i at 800x400 as savePath + i + ".jpg" and records the path only when the render
     * reports success. A failure here does not stop the upload.
     */
    private void generateImageByGivenSize(int i) {
        OpenCVBackgroundImage openCVBackgroundImage = printImages.get(i);
        String savePath = this.savePath + i + ".jpg";
        openCVBackgroundImage.setOutputPath(savePath);
        boolean resultSuccess = OpenCVRender.writeImageBySize(openCVBackgroundImage, new Size(800, 400));
        if(resultSuccess) {
            imagePaths.add(savePath);
        }
    }

    /**
     * Renders the label text in black at fontSize and saves it under bookPath, named by the MD5 of
     * the text, so labels with the same text share one file. Returns null when no bitmap is
     * produced.
     */
    private String generateLabelBitmap(String bookPath, Label label, double fontSize) {
        String text = label.getText();
        Bitmap bitmap = Utils.textToBitmap(text, fontSize, Color.BLACK);
        if (bitmap == null) return null;
        String imagePath = bookPath + Utils.md5(text) + ".jpg";
        Utils.saveBitmap(imagePath, bitmap);
        return imagePath;
    }

    /**
     * Renders image i at full size to bookPath + i + ".jpg" and returns that path, or null if
     * writing fails. The retry pass later reads the file back from the same path.
     */
    private String generatePrintImage(int i) {
        OpenCVBackgroundImage openCVBackgroundImage = printImages.get(i);
        String targetPath = bookPath + i + ".jpg";
        openCVBackgroundImage.setOutputPath(targetPath);
        return OpenCVRender.writeImage(openCVBackgroundImage) ? targetPath : null;
    }

    /**
     * A page needs uploading when there are no cached rows, when i is past the rows, when it was
     * modified after its last upload, or when it has no stored URL. Example: modified 200 and
     * uploaded 150 gives true; modified 100 and uploaded 150 with a URL gives false.
     */
    private boolean isModified(int i) {
        boolean modified;
        if (ormPages.size() == 0 || i >= ormPages.size()) {
            modified = true;
        } else {
            ORMPages ormPage = ormPages.get(i);
            long modifiedDate = ormPage.getModified_date();
            long uploadedDate = ormPage.getUploaded_date();
            String page_url = ormPage.getPage_url();
            modified = modifiedDate > uploadedDate || TextUtils.isEmpty(page_url);
        }

        return modified;
    }

    /**
     * Called only when isModified(i) is false, which guarantees a non-empty URL. Appends the URL
     * minus its first DOMAIN_URL.length() characters, keeping imageTargetNames aligned with image
     * indexes without uploading.
     */
    private void loadUrlFromCache(int i) {
        ORMPages ormPage = ormPages.get(i);
        String page_url = ormPage.getPage_url();
        String target = page_url.substring(DOMAIN_URL.length());
        Log.d(TAG, "fake upload -> " + i + " target:" + target);
        imageTargetNames.add(target);
    }

    /**
     * Creates a fresh folder under ROOT_PATH/Cache, named by the MD5 of System.nanoTime(), so each
     * run renders into its own directory. doInBackground deletes it after all uploads finish.
     */
    private String makeBookDir() {

        File file = new File(ROOT_PATH);
        if (!file.exists()) {
            file.mkdir();
        }

        String path = ROOT_PATH + "Cache/" + Utils.md5(System.nanoTime()) + "/";

        file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Keyed by album id and not deleted with the cache folder, so a later run for the same album
     * writes to the same i.jpg files.
     */
    private String makeSavePath() {
        //用来保存渲染的800*400像素的图片
        String path = ROOT_PATH + "Images/" + album_id + "/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;

    }

    /**
     * Loads the album's stored page rows into ormPages, which isModified and loadUrlFromCache then
     * read by index. Then calls saveCurrentPage for every index from 0 to size-1 with that list.
     */
    private void setupDB(int size) {
        AlbumManager albumManager = AlbumManager.getInstance();
        ormPages = albumManager.loadTargetAlbumPages(album_id);
        for (int i = 0; i < size; i++) {
            albumManager.saveCurrentPage(i, album_id, ormPages);
        }
    }

    /**
     * The first uploadTotalCount entries of imageTargetNames are used: index 0 is the cover, the
     * last is the header cover used as thumbnail. With 12 entries, 11 is removed first, then 0, leaving 10
     * book pages. The last one is removed before index 0 so its position does not shift.
     */
    private void setupLineItem() {
        lineItem = new LineItem();
        List<String> bookPageUrls = new ArrayList<>();
        List<String> temp = new ArrayList<>();
        // Copied so the removals below leave imageTargetNames untouched. Names that retries
        // appended past uploadTotalCount are not included.
        temp.addAll(imageTargetNames.subList(0, uploadTotalCount));
        String coverThumbUrl = DOMAIN_URL + temp.remove(uploadTotalCount - 1);
        String coverUrl = DOMAIN_URL + temp.remove(0);
        lineItem.setOrderscoverpageUrl(coverUrl);
        lineItem.setCoverThumbUrl(coverThumbUrl);
        for (String x :  temp) {
            bookPageUrls.add(DOMAIN_URL + x);
        }
        lineItem.setBookpageUrls(bookPageUrls);
    }

    /**
     * The complete callback drives both the sequential first pass and the retry pass. Callbacks
     * for names this task never queued are ignored.
     */
    private void setupUploader() {
        uploader = new Uploader(new QiniuUploader(), new UploaderCallback() {
            @Override
            public void complete(String targetName, ResponseInfo result, JSONObject info) {
                // Only the first pass advances atomicInteger and the chain; once the header cover
                // has completed, any failures start the retry pass.
                if (imageTargetNames.contains(targetName)) {
                    if(isFirstUpload) {
                        if (result.isOK()) {
                            updateProgress();
                            updateDB(atomicInteger.get());
                        } else {
                            // On failure the page is marked failed and its source file is
                            // remembered: the header cover path for index printImages.size(),
                            // otherwise the render that generatePrintImage wrote.
                            AlbumManager.getInstance().updateFailedPageUrl(album_id, atomicInteger.get());
                            String bookPath = atomicInteger.get() == printImages.size()
                                    ? AlbumManager.getInstance().getCurrentAlbum().getHeaderCover()
                                    : PrintTask.this.bookPath + atomicInteger.get() + ".jpg";
                            failedList.add(new UploadBean(atomicInteger.get(), bookPath));
                        }
                        // The header cover is the last first-pass upload, so the switch to the
                        // retry pass happens only here. The chain call below then sees an index
                        // past the end and stops.
                        if(atomicInteger.get()== printImages.size()){
                            if(failedList.size()!=0){
                                isFirstUpload = false;
                                uploadAgain();
                            }
                        }
                        atomicInteger.incrementAndGet();
                        uploadImageOneByOne();
                    } else {
                        if(result.isOK()) {
                            // The retry's name was appended to the end of imageTargetNames, so it
                            // is copied into the failed image's slot before updateDB and
                            // setupLineItem read it.
                            int failedIndex = failedList.get(secondIndex.get()).getIndex();
                            imageTargetNames.set(failedIndex, targetName);
                            updateProgress();
                            updateDB(failedIndex);
                        } else {
                            uploadFailed = true;
                            AlbumManager.getInstance().updateFailedPageUrl(album_id, failedList.get(secondIndex.get()).getIndex());
                        }
                        secondIndex.incrementAndGet();
                        // The next retry starts only after the current one succeeds. The first
                        // retry failure cancels the task, which interrupts the latch wait, and
                        // then closes the screen with an error toast.
                        if(!uploadFailed) {
                            if(secondIndex.get() < failedList.size()) {
                                uploadAgain();
                            }
                        } else {
                            cancel(true);
                            failedList.clear();
                            progressDialog.dismiss();
                            ((Activity) context).getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            ((Activity)context).finish();
                            Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void progress(String targetName, double progress) {
                // Per-file fraction from 0 to 1, scaled to the dialog's maximum of 100.
                publishProgress((int) (100.0 * progress));
            }

        });

    }

    /**
     * maxCount is the album's page count and serves as the total in the message. The button
     * cancels the task at most once, and setCancelable(false) keeps the back key from dismissing
     * the dialog.
     */
    private void showDialog() {
        int size = AlbumManager.getInstance().getCurrentAlbum().getPageList().size();
        maxCount = size;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setTitle(R.string.creating_photos);
        progressDialog.setMessage(context.getString(R.string.upload_finished, uploadCount, size));

        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.setProgressNumberFormat("%1d%%");
        progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!PrintTask.this.isCancelled()) {
                    PrintTask.this.cancel(true);
                }
            }
        });
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Stores DOMAIN_URL plus the target name at index i as page i's URL.
     */
    final void updateDB(int i) {
        AlbumManager.getInstance().updatePageUrl(
                i, album_id, DOMAIN_URL + imageTargetNames.get(i));
    }

    /**
     * Runs once per finished item. The message update goes through handler because this method
     * also runs on the background thread. The shown count is clamped: with maxCount 10 and
     * uploadCount 12, the message shows 10.
     */
    final void updateProgress() {
        uploadCount++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(context.getString(R.string.upload_finished, (uploadCount > maxCount ? maxCount : uploadCount), maxCount));
            }
        });
        publishProgress(100);
        countDownLatch.countDown();
    }

    /**
     * Queues the failedList entry at secondIndex again from its saved file, under its original
     * index.
     */
    final void uploadAgain(){
        UploadBean uploadBean = failedList.get(secondIndex.get());
        uploadFileToQiniu(uploadBean.getPath(), uploadBean.getIndex());
        Log.d(TAG, "uploadAgain: "+uploadBean.getPath());
    }

    /**
     * The header cover goes last and is named with index uploadTotalCount.
     */
    private void uploadCoverImage() {
        uploadFileToQiniu(AlbumManager.getInstance().getCurrentAlbum().getHeaderCover(),
                uploadTotalCount);
    }

    /**
     * Queues the file under a name built from ALBUM_NAME, timeStamp and i, then records that name
     * in imageTargetNames.
     */
    private void uploadFileToQiniu(String file, int i) {
        String fileName = Conf.getUploadFileName(ALBUM_NAME, timeStamp, i);
        uploader.addFileToUploadList(file, fileName);
        Log.d(TAG, "upload -> target:" + fileName + " file:" + file);
        imageTargetNames.add(fileName);
    }

    /*
      按顺序上传
    */
    final void uploadImageOneByOne() {

        int index = atomicInteger.get();
        // An index past printImages.size() does nothing, which ends the chain.
        if (index <= printImages.size()) {
            if (index == printImages.size()) {
                //最后一张补perfect bound cover
                uploadCoverImage();
            } else {
                // A changed page is rendered and queued, and the chain resumes from the upload
                // callback. An unchanged page is counted at once and the method calls itself, so a
                // run of unchanged pages recurses once per page.
                if (isModified(index)) {

                    if(JalvatroSDK.config.generate.generateGivenSizeImages) {
                        generateImageByGivenSize(index);
                    }

                    //上传新的图片
                    String printImagePath = generatePrintImage(index);
                    if (!TextUtils.isEmpty(printImagePath)) {
                        uploadFileToQiniu(printImagePath, index);
                    } else {
                        // Cancelling interrupts the latch wait. The UI teardown is posted to
                        // handler because this code can run on the background thread.
                        cancel(true);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                ((Activity) context).getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                ((Activity) context).finish();
                                Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    //缓存图片
                    loadUrlFromCache(index);
                    updateProgress();
                    atomicInteger.incrementAndGet();
                    uploadImageOneByOne();
                }
            }
        }
    }


    @Override
    protected String doInBackground(Void... params) {
        publishProgress(0);
        //第一步生成:
        bookPath = makeBookDir();
        savePath = makeSavePath();

        //生成纯文字声明
        Album targetAlbum = AlbumManager.getInstance().getCurrentAlbum();
        // Only labels on the first page get text bitmaps, and each path is stored on its label
        // before the album is converted.
        Page firstPage = targetAlbum.getPageList().get(0);
        for (Slot slot : firstPage.getSlots()) {
            if (slot.getContent() instanceof Label) {
                Label label = (Label) slot.getContent();
                // Font size is scaled by page height relative to 2550. A page 5100 high gives a
                // ratio of 2, so a label with font size 0 gets 2082 / 2 = 1041.
                double ratio = Arith.div(firstPage.getSize().height, 2550);
                int defaultFont = 2082;
                double fontSize = Arith.div(label.getFontSize() == 0 ? defaultFont : label.getFontSize(), ratio);
                String imagePath = generateLabelBitmap(bookPath, label, fontSize);
                label.setImagePath(imagePath);
            }
        }

        OpenCVBackgroundImage coverOpenCVImage = ConvertAlbumToOpenCV.convertAlbumToCoverOpenCVImage(targetAlbum);

        List<OpenCVBackgroundImage> openCVBackgroundImages = ConvertAlbumToOpenCV.convertAlbumToOpenCVImageList(targetAlbum);
        printImages = new ArrayList<>();
        printImages.add(coverOpenCVImage);
        printImages.addAll(openCVBackgroundImages);
        // One upload beyond the cover and pages is the header cover: a cover plus 10 pages gives
        // 11 images and a latch of 12.
        uploadTotalCount = printImages.size() + 1;
        countDownLatch = new CountDownLatch(uploadTotalCount);
        //第二步 保存数据 数据库 album page
        setupDB(printImages.size());

        uploadImageOneByOne();


        try {
            // Blocks until every item has counted down or cancel(true) interrupts this thread.
            countDownLatch.await();

        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }

        //删除缓存图片
        Utils.deleteFile(bookPath);
        // By this point every slot up to uploadTotalCount holds an uploaded or cached name.
        setupLineItem();
        return bookPath;
    }

    @Override
    protected void onPostExecute(String s) {
        // Clears the keep-screen-on flag set in onPreExecute. Only when the task is not cancelled
        // does it finish the activity and pass the line item and the 800x400 paths on.
        progressDialog.dismiss();
        ((Activity) context).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!isCancelled()) {
            ((Activity) context).finish();
            // variantId is parsed as an integer here.
            lineItem.setVariantId(Integer.parseInt(variantId));
            JalvatroSDK.finishBook(s, lineItem, imagePaths);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
//        设置屏幕常亮
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // makeSavePath, setupDB and updateDB all key on album_id, so it must be set before
        // doInBackground. A variantId given to the constructor takes precedence over the album's
        // stored one.
        album_id = Long.valueOf(AlbumManager.getInstance().getCurrentAlbum().getId());
        String variant_id = AlbumManager.getInstance().getVariantId(album_id);
        if(TextUtils.isEmpty(variantId)) {
            variantId = variant_id;
        }
        setupUploader();
        showDialog();
    }

    private int preProgress = 0;
    @Override
    protected void onProgressUpdate(Integer... values) {
        // Shows the larger of the new value and the previous one, then remembers the new value.
        // Example: after a 100 from updateProgress, a next file reporting 5 keeps the bar at 100,
        // and a later 40 shows 40.
        progressDialog.setProgress(values[0] > preProgress ? values[0] : preProgress);
        preProgress = values[0];
    }
}
