/*
 * Single-page product editor screen that sets up a product-specific controller on the editor view.
 * When the user orders, it renders the framed crop of the chosen image into a print file, uploads
 * that file plus a screen capture, then saves a shopping cart item. onCreate fixes the product,
 * the print size, the local files and the two upload keys that the order flow reuses. The order
 * runs in stages: capture to PNG, observe render task 0, start the render, upload both files once
 * it reports 100, and count completions until both are done.
 */
package com.jalvatro.sdk.editor.singlepageeditor;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.commonutils.BitmapUtil;
import com.jalvatro.sdk.commonutils.SizeF;
import com.jalvatro.sdk.ext.BroadcasterKt;
import com.jalvatro.sdk.ext.SdkActivity;
import com.jalvatro.sdk.feature.PrintInfoHelper;
import com.jalvatro.sdk.genimage.GenImage;
import com.jalvatro.sdk.genimage.GenImageService;
import com.jalvatro.sdk.genimage.GenImageTaskInfo;
import com.jalvatro.sdk.model.PrintInfo;
import com.jalvatro.sdk.qiniu.QiNiuConf;
import com.jalvatro.sdk.qiniu.QiNiuUploader;
import com.jalvatro.sdk.render.RenderImageResultHandler;
import com.jalvatro.sdk.services.domain.Product;
import com.jalvatro.sdk.services.domain.ShoppingCartItem;
import com.jalvatro.sdk.singlepage.controller.IPhoneBackCoverController;
import com.jalvatro.sdk.singlepage.controller.PillowController;
import com.jalvatro.sdk.singlepage.model.ImageSource;
import com.jalvatro.sdk.singlepage.view.SinglePageProductEditorView;
import com.jalvatro.sdk.upload.qiniu.config.Conf;
import com.jalvatro.sdk.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Observable;
import java.util.Observer;

public class SinglePageProductEditorActivity extends SdkActivity implements View.OnClickListener {

    /**
     * Intent extras read in onCreate: the controller class, a serializable Product and a
     * parcelable ImageSource.
     */
    public static final String ARG_START_CONTROLLER = SinglePageProductEditorActivity.class.getSimpleName()+".ARG_START_CONTROLLER";
    public static final String ARG_START_PRODUCT = SinglePageProductEditorActivity.class.getSimpleName()+".ARG_START_PRODUCT";
    public static final String ARG_START_IMAGE = SinglePageProductEditorActivity.class.getSimpleName()+".ARG_START_IMAGE";

    private SinglePageProductEditorView editorView;

    private TextView productDescView;
    private TextView moveButton;
    private TextView zoomButton;

    private ProgressDialog progressDialog;

    private ImageSource imageSource;

    private Product product;
    private PrintInfo printInfo;

    /**
     * Screen capture of the editor, uploaded under coverImageKey as the cart thumbnail.
     */
    private File captureFile;

    /**
     * Rendered printable image, uploaded under orderImageKey.
     */
    private File printFile;

    /**
     * Both keys start from this shared prefix and gain a type folder, product name and file name
     * in onCreate.
     */
    private String orderImageKey = "product";
    private String coverImageKey = "product";

    /**
     * Starts at 0 and is shown as "uploadedCount of 2". Each upload completion adds one, and the
     * second completion, which moves it to 2, creates the cart item.
     */
    private int uploadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_page_product_editor);

        productDescView = (TextView)findViewById(R.id.productDesc);
        moveButton = (TextView)findViewById(R.id.moveBtn);
        zoomButton = (TextView)findViewById(R.id.zoomBtn);

        moveButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Print files go under print/<type> and captures under cover, both inside the app's folder
        // on external storage.
        String apkPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName();
        String pillowDir = apkPath + "/print";
        final String coverDir = apkPath + "/cover";

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("您的定制化产品正在努力生成中，请稍等！");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressPercentFormat(null);
        // The percentage text is hidden, and this format shows progress 42 as 42%.
        progressDialog.setProgressNumberFormat("%1d%%");
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing the button only sets the upload cancel flag on the shared QiNiuConf
                // instance.
                QiNiuConf.Companion.getInstance().setCurrentUploadProcessCancel(true);
            }
        });
        // Back presses and outside taps cannot close the dialog; only its button can.
        progressDialog.setCancelable(false);

        editorView = (SinglePageProductEditorView)findViewById(R.id.singlePageProductEditorView);

        Class<?> controllerClass = (Class<?>)getIntent().getSerializableExtra(ARG_START_CONTROLLER);

        product = (Product)getIntent().getSerializableExtra(ARG_START_PRODUCT);
        productDescView.setText(product.getDescription());

        imageSource = getIntent().getParcelableExtra(ARG_START_IMAGE);


        printInfo = PrintInfoHelper.INSTANCE.getPrintInfoFrom(product);
        // Pixel size is the product dimension parsed as a double times the maximum PPI; a width of
        // "10" at 300 PPI gives 3000.
        float width = (float) (Double.parseDouble(product.getWidth())*printInfo.getPrintMaxPPI());
        float height = (float) (Double.parseDouble(product.getHeight())*printInfo.getPrintMaxPPI());
        // The print file and both upload keys share this one name, so the cover key ends in .jpg
        // while the capture file is a .png.
        String name = Utils.md5(System.nanoTime())+".jpg";

        // The controller is chosen by exact class, and only the phone cover needs a depth. Any
        // other class sets up no controller and leaves both keys at the bare prefix.
        if (controllerClass == IPhoneBackCoverController.class) {
            float depth = (float) (Double.parseDouble(product.getDepth())*printInfo.getPrintMaxPPI());
            IPhoneBackCoverController.create(imageSource).size(width, height)
            .depth(depth)
            .setup(editorView);

            pillowDir += "/phonecase";
            orderImageKey += "/phonecase";
            coverImageKey += "/phonecase";
        } else if (controllerClass == PillowController.class) {
            PillowController.create(imageSource).size(width, height).setup(editorView);
            pillowDir += "/pillow";
            orderImageKey += "/pillow";
            coverImageKey += "/pillow";
        }

        // The capture name comes from a later nanoTime, so it differs from the print name; its
        // folder is created only when ordering.
        captureFile = new File(coverDir + "/" + Utils.md5(System.nanoTime()) + ".png");

        printFile = new File(pillowDir + "/" + name);
        if (!printFile.getParentFile().exists()) {
            printFile.getParentFile().mkdirs();
        }

        // Example: a pillow product named P with file name N.jpg gives product/pillow/P/N.jpg here
        // and product/pillow/cover/P/N.jpg for the cover.
        orderImageKey += "/"+product.getName()+"/"+name;
        coverImageKey += "/cover/"+product.getName()+"/"+name;

        SDKLogger.INSTANCE.i("local printable image file " + printFile);
        SDKLogger.INSTANCE.i("will addUploadTask this file to qiniu server : " + orderImageKey);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A callback to be invoked when a menu item in this Activity has been clicked.
     *
     * @param item The menu item that was selected.
     * @return True if this Activity consumed the selection event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.order) {

            updateUploadMessage();
            progressDialog.show();
            if (!captureFile.getParentFile().exists()) {
                captureFile.getParentFile().mkdirs();
            }
            try {
                if (!captureFile.exists()) {
                    captureFile.createNewFile();
                }

                // PNG is lossless, so the quality value 95 is ignored. A failure is only printed,
                // and the order still goes on to render and upload.
                editorView.getCapture().compress(Bitmap.CompressFormat.PNG, 95, new FileOutputStream(captureFile));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Each upload completion bumps uploadedCount and refreshes the message, and progress
            // results drive the bar.
            final ResultReceiver receiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, final Bundle resultData) {
                    if (resultCode == QiNiuUploader.Companion.getRESULT_COMPLETE()) {


                        uploadedCount++;

                        updateUploadMessage();
                        // Two completions mean both the print file and the capture are uploaded,
                        // so the cart item is saved, the saved broadcast is sent and the screen
                        // closes.
                        if (uploadedCount == 2) {

                            ShoppingCartItem shoppingCartItem = new ShoppingCartItem();
                            shoppingCartItem.setName(product.getDescription());
                            // The thumbnail points at the uploaded capture, while the orders cover
                            // page and the single book page both point at the print image.
                            shoppingCartItem.setCoverThumbUrl("http://cdn.example/" + coverImageKey);
                            shoppingCartItem.setOrdersCoverPageUrl("http://cdn.example/" + orderImageKey);
                            shoppingCartItem.getBookPageUrls().add("http://cdn.example/" + orderImageKey);
                            shoppingCartItem.setQuantity(1);
                            shoppingCartItem.setProduct(product);
                            shoppingCartItem.setContent(captureFile.getAbsolutePath());
                            // Integer.valueOf throws NumberFormatException unless the product id
                            // is a plain integer.
                            shoppingCartItem.setVariantId(Integer.valueOf(product.getId()));
                            shoppingCartItem.save();
                            BroadcasterKt.broadcastBookSaved(SinglePageProductEditorActivity.this, null);

                            progressDialog.dismiss();
                            finish();
                        }

                    } else if (resultCode == QiNiuUploader.Companion.getRESULT_PROGRESS()) {
                        double progress = resultData.getDouble(QiNiuUploader.Companion.getEXTRA_double_PROGRESS());
                        // Progress arrives as a fraction and is scaled to the dialog's 0–100
                        // range; 0.42 becomes 42.
                        progressDialog.setProgress((int)(progress*100));
                    }
                }
            };

            // Watches render task 0, the same id given to GenImageTaskInfo below, and is
            // registered before the render starts.
            RenderImageResultHandler
                    .Companion.getInstance().observerTaskProgress(0, new Observer() {
                @Override
                public void update(Observable observable, Object data) {
                    RenderImageResultHandler.GenImageTaskProgress pr = (RenderImageResultHandler.GenImageTaskProgress) observable;
                    // Uploads begin only once the render reports 100, and both files go through
                    // one uploader that reports to the receiver above.
                    if (pr.getProgress() == 100) {
                        QiNiuConf.Companion.getInstance().setToken(Conf.getToken());
                        QiNiuUploader.Companion.with(SinglePageProductEditorActivity.this, receiver)
                                .upload(printFile, orderImageKey)
                                .upload(captureFile, coverImageKey)
                                .start();
                    }
                }
            });
            // Render the cropped image into the printable file
            SizeF printImageSize = new SizeF(
                    (float)printInfo.getStdPagePrintSize().width,
                    (float)printInfo.getStdPagePrintSize().height
            );

            RectF imageBounds = editorView.getImageBounds();
            RectF viewBounds = editorView.getViewBounds();

            GenImageTaskInfo genImageTaskInfo = GenImageTaskInfo.Builder
                    .create(0, printImageSize, printFile.getAbsolutePath())
                    .build();

            RectF cropRect = new RectF();
            // Maps the visible window back to source pixels by dividing the offset and visible
            // size by the displayed image size, then scaling by the source size. Example: source
            // 2000 wide, displayed 1200 wide at left -300, view 600 wide gives left 500 and right
            // 1500.
            SizeF size = BitmapUtil.INSTANCE.getSize(imageSource.getDrawablePath());
            cropRect.left = size.getW() * (Math.abs(imageBounds.left) / imageBounds.width());
            cropRect.top = size.getH() * (Math.abs(imageBounds.top) / imageBounds.height());
            cropRect.right = cropRect.left + size.getW() * (viewBounds.width() / imageBounds.width());
            cropRect.bottom = cropRect.top + (viewBounds.height() / imageBounds.height()) * size.getH();

            // The crop is drawn over the whole print canvas, truncated to whole pixels.
            RectF rect = new RectF(0, 0, (int)printImageSize.getW(), (int)printImageSize.getH());

            genImageTaskInfo.addGenImage(
                    GenImage.create(imageSource.getDrawablePath())
                            .crop(cropRect)
                            .renderTo(rect)
                            .scaleType(GenImage.NONE)
            );

            // Starts the render; RenderImageResultHandler passes its progress to the observer
            // registered above.
            GenImageService.Companion.genAlbumPage(this, genImageTaskInfo, RenderImageResultHandler.Companion.getInstance());
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns the superclass result even after handling the order or home item.
        return super.onOptionsItemSelected(item);
    }

    private void updateUploadMessage() {
        // Shows the current count against the fixed total of two uploads.
        progressDialog.setMessage(getString(R.string.upload_finished, uploadedCount, 2));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.moveBtn) {
            // Both buttons turn on the same touch mode and differ only in the hint shown.
            editorView.setTouchMode(true);
            showSnackbar(v, "您可以试一试移动图片", Snackbar.LENGTH_LONG);
        } else if (v.getId() == R.id.zoomBtn) {
            editorView.setTouchMode(true);
            showSnackbar(v, "您可以试一试放大或缩小图片", Snackbar.LENGTH_LONG);
        }
    }

    private void showSnackbar(View anchorView, String text, int duration) {
        Snackbar snackbar = Snackbar.make(anchorView, text, duration);
        View snackbarView = snackbar.getView();
        // Casts the snackbar's layout params to FrameLayout params so that gravity TOP can move it
        // from the bottom edge to the top of its parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }


}
