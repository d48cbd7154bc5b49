package codec;

// Stand-in: the stored certificate data is the app's own hidden text; this hands it on unchanged
// and decodes nothing.
public class CertCodec {
    public static String decode(String str) {
        return str;
    }
}
