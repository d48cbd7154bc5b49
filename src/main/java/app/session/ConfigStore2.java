package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import codec.CertCodec;
import codec.PayloadCipher;
import vpn.ConfigFooter;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ConfigStore2 {
    public static ConfigStore2 instance = getInstance();
    public static int statusCode = 0;
    public static int errorCode = 0;
    private static ConfigStore2 sInstance;
    public static int delay70Min = 4200;
    public static int delay2Hours = 7200;
    public static int delay3Hours = 10800;
    public static int delay6Hours = 21600;
    public static int delay12Hours = 43200;
    public static int delay1Day = 86400;
    private Context context;
    private SharedPreferences prefs;

    private static ConfigStore2 getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigStore2();
        }
        return sInstance;
    }

    public void init(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getBufferSize() {
        return 64 * 1024;
    }

    public String getDevMsg() {
        return readString("DEVMSG", "");
    }

    public final StringBuffer getCertData() {
        return new StringBuffer().append(CertCodec.decode(instance.readString("CertData", "")));
    }

    public String getJxSearch() {
        return readString("JXSEARCH", "");
    }

    public void setJxSearch(String str) {
        writeString("JXSEARCH", str);
    }

    public String getUploadx() {
        return readString("UPLOADX", "1");
    }

    public void setUploadx(String str) {
        writeString("UPLOADX", str);
    }

    public String getDownl() {
        return readString("DOWNL", "1");
    }

    public void setDownl(String str) {
        writeString("DOWNL", str);
    }

    public String getMainServer() {
        return readString("MAIN_SERVER", "");
    }

    public void setMainServer(String str) {
        writeString("MAIN_SERVER", str);
    }

    public String getMainServerName() {
        return readString("MAIN_SERVER_NAME", "");
    }

    public void setMainServerName(String str) {
        writeString("MAIN_SERVER_NAME", str);
    }

    public String getPayload() {
        return readString("PAYLOAD", "");
    }

    public void setPayload(String str) {
        writeString("PAYLOAD", str);
    }

    public String getSniHost() {
        return readString("SNI_HOST", "");
    }

    public String getSniHostName() {
        return getSniHost().split(":")[0];
    }

    public void setSniHost(String str) {
        writeString("SNI_HOST", str);
    }

    public String getSquid() {
        return readString("SQUID", "");
    }

    public void setSquid(String str) {
        writeString("SQUID", str);
    }

    public String getSquidProxy() {
        return readString("SQUID_PROXY", "");
    }

    public void setSquidProxy(String str) {
        writeString("SQUID_PROXY", str);
    }

    public String getSquidHost() {
        return getSquidProxy().split(":")[0];
    }

    // HTTP's default port when the proxy setting names none
    public int getSquidPort() {
        if (getSquidProxy().split(":").length < 2) {
            return 80;
        }
        return Integer.valueOf(getSquidProxy().split(":")[1]);
    }

    public String getHostServer() {
        return readString("HOST_SERVER", "");
    }

    public void setHostServer(String str) {
        writeString("HOST_SERVER", str);
    }

    public void setDefHost(String str) {
        writeString("DEF_HOST", str);
    }

    public String getDirectHost() {
        return PayloadCipher.decode(readString("DIRECT_HOST", ""));
    }

    public void setDirectHost(String str) {
        writeString("DIRECT_HOST", str);
    }

    public int getEFxInt() {
        return Integer.valueOf(getEFx());
    }

    public String getEFx() {
        return readString("E_FX", "1024");
    }

    public void setEFx(String str) {
        writeString("E_FX", str);
    }

    public int getETimerMillis() {
        return Integer.valueOf(new StringBuffer().append(getETimer()).append("000").toString());
    }

    public String getETimer() {
        return readString("E_TIMER", "45");
    }

    public void setETimer(String str) {
        writeString("E_TIMER", str);
    }

    public String getCountdown() {
        return readString("E_COUNTDOWN", getETimer());
    }

    public boolean isStc() {
        return readBoolean("JX_STC", false);
    }

    public void setStc(boolean value) {
        writeBoolean("JX_STC", value);
    }

    public boolean isSi() {
        return readBoolean("JX_SI", false);
    }

    public void setSi(boolean value) {
        writeBoolean("JX_SI", value);
    }

    public void setSniLogs(String str) {
        writeString("SNI_LOGS", str);
    }

    public void setPayloadLogs(String str) {
        writeString("PAYLOAD_LOGS", str);
    }

    public String getPolipoLogs() {
        return readString("E_POLIPO", "Polipo Logs");
    }

    public int getReadBufferSize() {
        return 32 * 1024;
    }

    public boolean isVirus() {
        return readBoolean("JX_VIRUS", false);
    }

    public void setHttpValidity(String str) {
        writeString("HTTPValidity", str);
    }

    public String getHttpValidity() {
        return readString("HTTPValidity", "");
    }

    public void setSocksValidity(String str) {
        writeString("SOCKSValidity", str);
    }

    public String getSocksValidity() {
        return readString("SOCKSValidity", "Validity: -- Days Left");
    }

    public void setJxF(boolean value) {
        writeBoolean("JX_F", value);
    }

    public boolean isJxF() {
        return readBoolean("JX_F", false);
    }

    public boolean isJxRoot() {
        return readBoolean("JXROOT", false);
    }

    public boolean isGuard() {
        return readBoolean("JX_GUARD", false);
    }

    public boolean isWss() {
        return readBoolean("JX_WSS", false);
    }

    public void setWss(boolean value) {
        writeBoolean("JX_WSS", value);
    }

    public boolean isSocks5() {
        return readBoolean("JX_SOCKS5", false);
    }

    public void setSocks5(boolean value) {
        writeBoolean("JX_SOCKS5", value);
    }

    public boolean isCustom() {
        return readBoolean("JX_CUSTOM", false);
    }

    public void setCustom(boolean value) {
        writeBoolean("JX_CUSTOM", value);
    }

    public boolean isXSocks() {
        return readBoolean("JX_XSOCKS", false);
    }

    public void setXSocks(boolean value) {
        writeBoolean("JX_XSOCKS", value);
    }

    public boolean isAuto() {
        return readBoolean("JX_AUTO", false);
    }

    public void setAuto(boolean value) {
        writeBoolean("JX_AUTO", value);
    }

    public String getSocksUser() {
        return readString("SOCKSuser", "");
    }

    public void setSocksUser(String str) {
        writeString("SOCKSuser", str);
    }

    public String getSocksPass() {
        return readString("SOCKSpass", "");
    }

    public void setSocksPass(String str) {
        writeString("SOCKSpass", str);
    }

    public boolean isChange() {
        return readBoolean("JX_CHANGE", false);
    }

    public void setChange(boolean value) {
        writeBoolean("JX_CHANGE", value);
    }

    public String getSocksStat() {
        return readString("SOCKSTAT", "Connecting");
    }

    public void setSocksStat(String str) {
        writeString("SOCKSTAT", str);
    }

    public boolean isConState() {
        return readBoolean("JX_CON_STATE", false);
    }

    public void setConState(boolean value) {
        writeBoolean("JX_CON_STATE", value);
    }

    public boolean isTrigger() {
        return readBoolean("JX_TRIGGER", true);
    }

    public void setTrigger(boolean value) {
        writeBoolean("JX_TRIGGER", value);
    }

    public boolean isXFirst() {
        return readBoolean("JX_XFIRST", true);
    }

    public void setXFirst(boolean value) {
        writeBoolean("JX_XFIRST", value);
    }

    public boolean isXOvpn3() {
        return readBoolean("JX_XOVPN3", true);
    }

    public void setXOvpn3(boolean value) {
        writeBoolean("JX_XOVPN3", value);
    }

    public void setStats(boolean value) {
        writeBoolean("JX_STATS", value);
    }

    public boolean isUni() {
        return readBoolean("JX_UNI", false);
    }

    public void setUni(boolean value) {
        writeBoolean("JX_UNI", value);
    }

    public String getJxCode() {
        return readString("E_JX", "1000902");
    }

    public int getJxCodeInt() {
        return Integer.valueOf(getJxCode());
    }

    public void setJxCode(String str) {
        writeString("E_JX", str);
    }

    public String getXm() {
        return readString("X_M", "");
    }

    public void setXm(String str) {
        writeString("X_M", str);
    }

    public boolean isLoadAds() {
        return readBoolean("LOAD_ADS", false);
    }

    public void setLoadAds(boolean value) {
        writeBoolean("LOAD_ADS", value);
    }

    public String getRw() {
        return readString("RW", "196608");
    }

    public void setRw(String str) {
        writeString("RW", str);
    }

    public boolean isNew() {
        return readBoolean("JXNEW", false);
    }

    public void setNew(boolean value) {
        writeBoolean("JXNEW", value);
    }

    public boolean isNotif() {
        return readBoolean("JXNOTIF", false);
    }

    public void setNotif(boolean value) {
        writeBoolean("JXNOTIF", value);
    }

    public String getJk() {
        return readString("J_K", "");
    }

    public void setJk(String str) {
        writeString("J_K", str);
    }

    public void setSk(String str) {
        writeString("S_K", str);
    }

    public void setPk(String str) {
        writeString("P_K", str);
    }

    public String getSk() {
        return readString("S_K", "");
    }

    public String getPk() {
        return readString("P_K", "");
    }

    public String getCuser() {
        return readString("CUSER", "");
    }

    public void setCuser(String str) {
        writeString("CUSER", str);
    }

    public String getCpass() {
        return readString("CPASS", "");
    }

    public void setCpass(String str) {
        writeString("CPASS", str);
    }

    public String getCserver() {
        return readString("CSERVER", "");
    }

    public void setCserver(String str) {
        writeString("CSERVER", str);
    }

    public String getCpayload() {
        return readString("CPAYLOAD", "");
    }

    public void setCpayload(String str) {
        writeString("CPAYLOAD", str);
    }

    public String getCsni() {
        return readString("CSNI", "");
    }

    public void setCsni(String str) {
        writeString("CSNI", str);
    }

    public String getCpr() {
        return readString("CPR", "");
    }

    public void setCpr(String str) {
        writeString("CPR", str);
    }

    public String getCrp() {
        return readString("CRP", "");
    }

    public void setCrp(String str) {
        writeString("CRP", str);
    }

    public String getOvpnAdd() {
        return readString("OVPN_ADD", "");
    }

    public void setOvpnAdd(String str) {
        writeString("OVPN_ADD", str);
    }

    public String getOvpnUdp() {
        return readString("OVPN_UDP", "");
    }

    public void setOvpnUdp(String str) {
        writeString("OVPN_UDP", str);
    }

    public String getOvpnTcp() {
        return readString("OVPN_TCP", "");
    }

    public void setOvpnTcp(String str) {
        writeString("OVPN_TCP", str);
    }

    public String getOvpnSsl() {
        return readString("OVPN_SSL", "");
    }

    public void setOvpnSsl(String str) {
        writeString("OVPN_SSL", str);
    }

    public String getOvpnCustom() {
        return readString("OVPN_CUSTOM", "");
    }

    public void setOvpnCustom(String str) {
        writeString("OVPN_CUSTOM", str);
    }

    public String getRemoteServer() {
        return readString("REMOTE_SERVER", "");
    }

    public void setRemoteServer(String str) {
        writeString("REMOTE_SERVER", str);
    }

    public String readString(String key, String str) {
        return this.prefs.getString(key, str);
    }

    public void writeString(String key, String str) {
        this.prefs.edit().putString(key, str).apply();
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void writeBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isUseUdpMethod() {
        return readBoolean("use_udp_method", false);
    }

    public void setUseUdpMethod(boolean value) {
        writeBoolean("use_udp_method", value);
    }

    public boolean isUseDirect() {
        return readBoolean("use_direct_method", false);
    }

    public void setUseDirect(boolean value) {
        writeBoolean("use_direct_method", value);
    }

    public boolean isUseHttpTcp() {
        return readBoolean("use_http_tcp", false);
    }

    public void setUseHttpTcp(boolean value) {
        writeBoolean("use_http_tcp", value);
    }

    public boolean isUseSslTls() {
        return readBoolean("use_ssl_tls", false);
    }

    public void setUseSslTls(boolean value) {
        writeBoolean("use_ssl_tls", value);
    }

    public boolean isReconnectMode() {
        return readBoolean("reconnect_mode", false);
    }

    public void setReconnectMode(boolean value) {
        writeBoolean("reconnect_mode", value);
    }

    public int getProxyPort() {
        return 1697;
    }

    public static Inet4Address firstIpv4(InetAddress[] addressArr) {
        for (InetAddress inetaddress : addressArr) {
            if (inetaddress instanceof Inet4Address) {
                return (Inet4Address) inetaddress;
            }
        }
        return null;
    }

    // Falls back to the given host when no IPv4 address can be resolved
    public String resolveIpv4(String str) {
        InetAddress[] ipAddresses = new InetAddress[0];
        try {
            ipAddresses = InetAddress.getAllByName(str);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        try {
            return firstIpv4(ipAddresses).getHostAddress();
        } catch (Exception exception) {
            exception.printStackTrace();
            return str;
        }
    }

    // OpenVPN client directives for the selected connection method
    private final StringBuffer buildConfig(String remote, int port) {
        StringBuffer cfg = new StringBuffer();
        if (isUseUdpMethod()) {
            cfg.append(new StringBuffer()).append("proto udp\n");
            cfg.append(new StringBuffer()).append("client\n");
            cfg.append(new StringBuffer()).append("dev tun\n");
            cfg.append(new StringBuffer()).append("cipher none\n");
            cfg.append(new StringBuffer()).append("auth none\n");
            cfg.append(new StringBuffer()).append("auth-user-pass\n");
            cfg.append(new StringBuffer()).append("ping-timer-rem\n");
            cfg.append(new StringBuffer()).append("redirect-gateway def1\n");
            cfg.append(new StringBuffer()).append("setenv CLIENT_CERT 0\n");
            cfg.append(new StringBuffer()).append("verb 3\n");
        } else if (isUseDirect()) {
            cfg.append(new StringBuffer()).append("proto tcp\n");
            cfg.append(new StringBuffer()).append("client\n");
            cfg.append(new StringBuffer()).append("dev tun\n");
            cfg.append(new StringBuffer()).append("cipher none\n");
            cfg.append(new StringBuffer()).append("auth none\n");
            cfg.append(new StringBuffer()).append("auth-user-pass\n");
            cfg.append(new StringBuffer()).append("ping-timer-rem\n");
            cfg.append(new StringBuffer()).append("redirect-gateway def1\n");
            cfg.append(new StringBuffer()).append("setenv CLIENT_CERT 0\n");
            cfg.append(new StringBuffer()).append("verb 4\n");
            cfg.append(new StringBuffer()).append(getOvpnAdd()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy ").append(getRemoteServer()).append(" ").append(getSquidPort()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-retry\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER ").append(PayloadCipher.decrypt("\u76bc\u76bc\u76bc\u76bc")).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER ").append(PayloadCipher.decrypt("\u76bc\u76bc")).append(getDirectHost()).append(PayloadCipher.decrypt("\u76bc\u76bc")).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER Host ").append(getDirectHost()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER X-Online-Host ").append(getDirectHost()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER X-Forward-Host ").append(getDirectHost()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER Connection Keep-Alive\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER Proxy-Connection Keep-Alive\n");
        } else if (isUseSslTls() || isUseHttpTcp()) {
            if (isUni()) {
                cfg.append(new StringBuffer()).append("http-proxy 127.0.0.1 1696\n");
                cfg.append(new StringBuffer()).append("route ").append(resolveIpv4(getMainServer())).append(" 255.255.255.255 net_gateway\n");
                cfg.append(new StringBuffer()).append("proto tcp\n");
                cfg.append(new StringBuffer()).append("client\n");
                cfg.append(new StringBuffer()).append("dev tun\n");
                cfg.append(new StringBuffer()).append("cipher none\n");
                cfg.append(new StringBuffer()).append("auth none\n");
                cfg.append(new StringBuffer()).append("auth-user-pass\n");
                cfg.append(new StringBuffer()).append("ping-timer-rem\n");
                cfg.append(new StringBuffer()).append("redirect-gateway def1\n");
                cfg.append(new StringBuffer()).append("setenv CLIENT_CERT 0\n");
                cfg.append(new StringBuffer()).append("verb 4\n");
            } else if (PayloadCipher.decode(getPayload()).contains("split")) {
                cfg.append(new StringBuffer()).append("proto tcp\n");
                cfg.append(new StringBuffer()).append("client\n");
                cfg.append(new StringBuffer()).append("dev tun\n");
                cfg.append(new StringBuffer()).append("cipher none\n");
                cfg.append(new StringBuffer()).append("auth none\n");
                cfg.append(new StringBuffer()).append("auth-user-pass\n");
                cfg.append(new StringBuffer()).append("ping-timer-rem\n");
                cfg.append(new StringBuffer()).append("redirect-gateway def1\n");
                cfg.append(new StringBuffer()).append("setenv CLIENT_CERT 0\n");
                cfg.append(new StringBuffer()).append("http-proxy-timeout 1\n");
                cfg.append(new StringBuffer()).append("route 0.0.0.0 0.0.0.0 vpn_gateway\n");
                cfg.append(new StringBuffer()).append("route ").append(resolveIpv4(getMainServer())).append(" 255.255.255.255 net_gateway\n");
                cfg.append(new StringBuffer()).append("connect-retry 2 300\n");
                cfg.append(new StringBuffer()).append("ifconfig-nowarn\n");
                cfg.append(new StringBuffer()).append("allow-recursive-routing\n");
                cfg.append(new StringBuffer()).append("dhcp-option DNS 8.8.8.8\n");
                cfg.append(new StringBuffer()).append("dhcp-option DNS 8.8.4.4\n");
                if (isXOvpn3()) {
                    cfg.append(new StringBuffer()).append("http-proxy 127.0.0.1 1965\n");
                } else {
                    cfg.append(new StringBuffer()).append("http-proxy 127.0.0.1 1697\n");
                }
                cfg.append(new StringBuffer()).append("verb 4\n");
            } else {
                if (isXOvpn3()) {
                    cfg.append(new StringBuffer()).append("http-proxy 127.0.0.1 1695\n");
                } else {
                    cfg.append(new StringBuffer()).append("http-proxy 127.0.0.1 1697\n");
                }
                cfg.append(new StringBuffer()).append("proto tcp\n");
                cfg.append(new StringBuffer()).append("client\n");
                cfg.append(new StringBuffer()).append("dev tun\n");
                cfg.append(new StringBuffer()).append("cipher none\n");
                cfg.append(new StringBuffer()).append("auth none\n");
                cfg.append(new StringBuffer()).append("auth-user-pass\n");
                cfg.append(new StringBuffer()).append("ping-timer-rem\n");
                cfg.append(new StringBuffer()).append("redirect-gateway def1\n");
                cfg.append(new StringBuffer()).append("setenv CLIENT_CERT 0\n");
                cfg.append(new StringBuffer()).append("verb 4\n");
            }
        } else {
            cfg.append(new StringBuffer()).append("proto tcp\n");
            cfg.append(new StringBuffer()).append("client\n");
            cfg.append(new StringBuffer()).append("dev tun\n");
            cfg.append(new StringBuffer()).append("cipher none\n");
            cfg.append(new StringBuffer()).append("auth none\n");
            cfg.append(new StringBuffer()).append("auth-user-pass\n");
            cfg.append(new StringBuffer()).append("ping-timer-rem\n");
            cfg.append(new StringBuffer()).append("redirect-gateway def1\n");
            cfg.append(new StringBuffer()).append("setenv CLIENT_CERT 0\n");
            cfg.append(new StringBuffer()).append("verb 4\n");
            cfg.append(new StringBuffer()).append(getOvpnAdd()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy ").append(getRemoteServer()).append(" ").append(getSquidPort()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-retry\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER ").append(PayloadCipher.decrypt("\u76bc\u76bc\u76bc\u76bc")).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER ").append(PayloadCipher.decrypt("\u76bc\u76bc")).append(getDirectHost()).append(PayloadCipher.decrypt("\u76bc\u76bc")).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER Host ").append(getDirectHost()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER X-Online-Host ").append(getDirectHost()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER X-Forward-Host ").append(getDirectHost()).append("\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER Connection Keep-Alive\n");
            cfg.append(new StringBuffer()).append("http-proxy-option CUSTOM-HEADER Proxy-Connection Keep-Alive\n");
        }
        return cfg;
    }

    // "<host> <port>" part of the remote line for the selected connection method
    private final String buildEndpoint(String remote) {
        StringBuffer sb = new StringBuffer();
        if (isUseUdpMethod()) {
            sb.append(resolveIpv4(getMainServer()) + " " + getOvpnUdp());
        } else if (isUseSslTls()) {
            sb.append(getHostServer() + " " + getOvpnSsl());
        } else if (isUseHttpTcp() || isUseDirect()) {
            if (isUni()) {
                sb.append(resolveIpv4(remote) + " " + getOvpnTcp());
            } else {
                sb.append(remote + " " + getOvpnTcp());
            }
        } else {
            sb.append(getRemoteServer() + " " + getOvpnTcp());
        }
        return sb.toString();
    }

    public final String buildFullConfig(String endpoint, int port) {
        StringBuffer remoteLine = new StringBuffer().append("remote ").append(endpoint).append(" \n");
        StringBuffer cfg = new StringBuffer().append(buildConfig(endpoint.split(" ")[0], port)).append(ConfigFooter.build()).append(getCertData());
        return (new StringBuffer().append(remoteLine).append(cfg)).toString();
    }

    public final String buildConfigFor(String remoteHost, int port) {
        return buildFullConfig(buildEndpoint(remoteHost), port);
    }

    public boolean isStopVpn() {
        return readBoolean("JX_STOPVPN", false);
    }

    public void setECat(String str) {
        writeString("E_CAT", str);
    }

    public final String buildRemoteConfig() {
        return buildConfigFor(getRemoteServer(), getSquidPort());
    }
}
