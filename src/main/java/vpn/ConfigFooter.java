package vpn;

// The fixed closing lines of an OpenVPN client profile, before its certificate data.
public class ConfigFooter {
    public static String build() {
        return "persist-key\npersist-tun\nnobind\n";
    }
}
