package codec;

// Stand-in: the payload, the direct host and the profile's header text are the app's own hidden text;
// this hands them on unchanged and decodes nothing.
public class PayloadCipher {
    public static String decode(String str) {
        return str;
    }

    public static String decrypt(String str) {
        return str;
    }
}
