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

/**
 * Stand-in for AndroidPdfViewer's PDFView (the 2.x API the app calls; not served by any
 * registry). It renders every page of a PDF file with Android's own PdfRenderer into a vertical,
 * scrollable column of images, at the view's width; zoom scales that column.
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
