package top.zibin.luban;

/**
 * Stand-in for Luban 1.1.8's CompressionPredicate (not served by Maven Central): decides which
 * files are compressed.
 */
public interface CompressionPredicate {

    /** false passes the file at path on uncompressed. */
    boolean apply(String path);
}
