/*
 * Robolectric tests that drive the ConfigStore2 singleton through its setters and check what it
 * stores, what its getters derive, the tunnel profile text it builds for each connection method,
 * and how it picks IPv4 addresses. Every test uses the same static instance rather than a fresh
 * store, so each test sets the values its own assertions read.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.App;

@RunWith(RobolectricTestRunner.class)
public class ConfigStore2Test {
    private final ConfigStore2 store = ConfigStore2.instance;

    @Test
    public void startHandsTheAppsDefaultPreferencesToTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms Robolectric started the app's own Application class rather than a default one.
        assertEquals(App.class, app.getClass());
        store.setPayload("started");
        // The payload must land in the default shared preferences under the key PAYLOAD.
        assertEquals("started", PreferenceManager.getDefaultSharedPreferences(app).getString("PAYLOAD", null));
    }

    @Test
    public void settingsKeepValuesGiveDefaultsAndDerive() {
        store.setMainServerName("main");
        store.setUni(true);
        assertEquals("main", store.getMainServerName());
        assertTrue(store.isUni());
        // These three values are read without being set in this test, so they check defaults or
        // values derived from other settings.
        assertEquals("1", store.getUploadx());
        assertTrue(store.isTrigger());
        assertEquals(1000902, store.getJxCodeInt());

        // Read before any squid proxy is set in this test, so this is the port given when none has
        // been stored.
        assertEquals(80, store.getSquidPort());
        store.setSquidProxy("squid.test:8080");
        store.setSniHost("sni.test:443");
        store.setEFx("2048");
        store.setETimer("45");
        store.setDirectHost("direct.test");
        store.writeString("CertData", "<ca>cert</ca>");
        // Host and port come from splitting a host:port string, as in squid.test:8080 giving
        // squid.test and 8080.
        assertEquals("squid.test", store.getSquidHost());
        assertEquals(8080, store.getSquidPort());
        assertEquals("sni.test", store.getSniHostName());
        assertEquals(2048, store.getEFxInt());
        // The timer is stored as seconds and returned in milliseconds: 45 times 1000 is 45000.
        assertEquals(45000, store.getETimerMillis());
        // The countdown falls back to the timer value until E_COUNTDOWN is written.
        assertEquals("45", store.getCountdown());
        store.writeString("E_COUNTDOWN", "30");
        assertEquals("30", store.getCountdown());
        assertEquals("direct.test", store.getDirectHost());
        assertEquals("<ca>cert</ca>", store.getCertData().toString());
    }

    /**
     * Sets the four method flags, builds the profile and checks the tail that every method shares,
     * which ends with the certificate data.
     */
    private String profile(boolean udp, boolean direct, boolean ssl, boolean http) {
        store.setUseUdpMethod(udp);
        store.setUseDirect(direct);
        store.setUseSslTls(ssl);
        store.setUseHttpTcp(http);
        String cfg = store.buildRemoteConfig();
        assertTrue(cfg, cfg.endsWith("\npersist-key\npersist-tun\nnobind\n<ca>cert</ca>"));
        return cfg;
    }

    @Test
    public void profileFollowsTheSelectedMethod() {
        store.setMainServer("localhost");
        store.setRemoteServer("proxy.test");
        store.setHostServer("tls.test");
        store.setDirectHost("direct.test");
        store.setSquidProxy("squid.test:8080");
        store.setOvpnTcp("1194");
        store.setOvpnUdp("53");
        store.setOvpnSsl("443");
        store.writeString("CertData", "<ca>cert</ca>");

        String cfg = profile(true, false, false, false);
        assertTrue(cfg, cfg.startsWith("remote 127.0.0.1 53 \nproto udp\n"));

        cfg = profile(false, true, false, false);
        // Direct mode uses the remote server over TCP and takes its proxy port, 8080, from the
        // squid proxy setting.
        assertTrue(cfg, cfg.startsWith("remote proxy.test 1194 \nproto tcp\n"));
        assertTrue(cfg, cfg.contains("\nhttp-proxy proxy.test 8080\n"));
        assertTrue(cfg, cfg.contains("\nhttp-proxy-option CUSTOM-HEADER Host direct.test\n"));

        cfg = profile(false, false, true, false);
        // SSL/TLS connects to the host server on the SSL port through a local proxy on 1695.
        assertTrue(cfg, cfg.startsWith("remote tls.test 443 \nhttp-proxy 127.0.0.1 1695\n"));

        store.setXOvpn3(false);
        cfg = profile(false, false, false, true);
        assertTrue(cfg, cfg.startsWith("remote proxy.test 1194 \nhttp-proxy 127.0.0.1 1697\n"));

        store.setPayload("GET / split");
        assertTrue(profile(false, false, false, true).contains("\nhttp-proxy 127.0.0.1 1697\nverb 4\n"));
        // Turning XOvpn3 on adds a route and moves the local proxy from 1697 to 1965.
        store.setXOvpn3(true);
        cfg = profile(false, false, false, true);
        assertTrue(cfg, cfg.contains("\nroute 127.0.0.1 255.255.255.255 net_gateway\n"));
        assertTrue(cfg, cfg.contains("\nhttp-proxy 127.0.0.1 1965\nverb 4\n"));

        store.setUni(true);
        cfg = store.buildConfigFor("localhost", 8080);
        // With uni set, the given host is resolved and the local proxy port is 1696.
        assertTrue(cfg, cfg.startsWith("remote 127.0.0.1 1194 \nhttp-proxy 127.0.0.1 1696\n"
                + "route 127.0.0.1 255.255.255.255 net_gateway\n"));

        // With every flag off, the profile matches the direct-mode form.
        cfg = profile(false, false, false, false);
        assertTrue(cfg, cfg.startsWith("remote proxy.test 1194 \nproto tcp\n"));
        assertTrue(cfg, cfg.contains("\nhttp-proxy proxy.test 8080\n"));
    }

    @Test
    public void resolveIpv4FallsBackToTheHost() throws Exception {
        assertEquals("127.0.0.1", store.resolveIpv4("localhost"));
        // A name with no IPv4 address comes back unchanged.
        assertEquals("::1", store.resolveIpv4("::1"));
        InetAddress v6 = InetAddress.getByName("::1");
        InetAddress v4 = InetAddress.getByName("127.0.0.2");
        // firstIpv4 skips IPv6 entries and returns null when no IPv4 entry is present.
        assertEquals(v4, ConfigStore2.firstIpv4(new InetAddress[] {v6, v4}));
        assertNull(ConfigStore2.firstIpv4(new InetAddress[] {v6}));
    }
}
