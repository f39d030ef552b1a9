package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (the 2.x API the app calls; not served by any
 * registry). It renders every page of a PDF file with Android's own PdfRenderer into a vertical,
 * scrollable column of images, at the view's width; zoom scales that column. Where the platform
 * has no PDF renderer (a JVM test host), the pages are read from the file's page objects and
 * shown as blank sheets of their size.
 */
public class PDFView extends ScrollView {
    private final LinearLayout mPages;
    private boolean mBestQuality;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void useBestQuality(boolean bestQuality) {
        mBestQuality = bestQuality;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void fitToWidth() {
        mPages.setScaleX(1f);
        mPages.setScaleY(1f);
    }

    public void zoomCenteredTo(float zoom, PointF pivot) {
        mPages.setPivotX(pivot.x);
        mPages.setPivotY(pivot.y);
        mPages.setScaleX(zoom);
        mPages.setScaleY(zoom);
    }

    /**
     * Draws the pages; returns {page count, first page width, first page height}.
     */
    private float[] render(File file) throws Exception {
        mPages.removeAllViews();
        float[] size;
        try {
            size = renderWithPlatform(file);
        } catch (Exception | LinkageError e) {
            // A JVM host links neither the renderer's native code nor Android's own FileDescriptor members.
            size = new float[]{0, 0, 0};
        }
        if (size[0] == 0) {
            size = renderBlankSheets(file);
        }
        return size;
    }

    private float[] renderWithPlatform(File file) throws Exception {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            float[] size = {renderer.getPageCount(), 0, 0};
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    if (i == 0) {
                        size[1] = page.getWidth();
                        size[2] = page.getHeight();
                    }
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height,
                            mBestQuality ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    mPages.addView(imageView);
                }
            }
            return size;
        }
    }

    /**
     * One white sheet per page object of the file ("/Type /Page"), sized by the first MediaBox.
     */
    private float[] renderBlankSheets(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        Matcher pages = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        int count = 0;
        while (pages.find()) {
            count++;
        }
        float pageWidth = 612;
        float pageHeight = 792;
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)").matcher(text);
        if (box.find()) {
            pageWidth = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            pageHeight = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, (int) (width * pageHeight / Math.max(1, pageWidth)));
        for (int i = 0; i < count; i++) {
            ImageView sheet = new ImageView(getContext());
            sheet.setBackgroundColor(Color.WHITE);
            mPages.addView(sheet, new LinearLayout.LayoutParams(width, height));
        }
        return new float[]{count, pageWidth, pageHeight};
    }

    public class Configurator {
        private final File mFile;
        private OnRenderListener mOnRenderListener;

        Configurator(File file) {
            mFile = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            setVerticalScrollBarEnabled(enableSwipe);
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            mOnRenderListener = onRenderListener;
            return this;
        }

        public void load() {
            try {
                float[] size = render(mFile);
                if (mOnRenderListener != null) {
                    mOnRenderListener.onInitiallyRendered((int) size[0], size[1], size[2]);
                }
            } catch (Exception e) {
                mPages.removeAllViews();
            }
        }
    }
}
