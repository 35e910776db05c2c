package top.zibin.luban;

import java.io.File;

/**
 * Stands in for OnCompressListener of the Luban image compressor (top.zibin:Luban), which is not
 * served: the compression's start, its result file and its failure, on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
