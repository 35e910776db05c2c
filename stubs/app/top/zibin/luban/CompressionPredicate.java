package top.zibin.luban;

/**
 * Stands in for CompressionPredicate of the Luban image compressor (top.zibin:Luban), which is not
 * served: tells whether the image at a path is to be compressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
