package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's render listener (library not served by any registry): told once
 * the document's pages are drawn.
 */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
