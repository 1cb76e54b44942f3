/*
 * Stand-in for the app's account server (the real one can't be had here). It answers the form
 * posts of the login and register screens as they expect, keeping the accounts in memory:
 *   stat=reg   Name, Pwd, Nick: a new account, "uid,nickname,uid,username"; a taken name fails
 *   stat=login Name, Pwd:       "uid,nickname,uid,username" for the right name and password
 * A failure answers "fail", whose first field is not five characters long.
 * It speaks HTTPS only, with the key in the keystore that javax.net.ssl.keyStore names.
 * Run: java -Djavax.net.ssl.keyStore=target/account-server.p12 -Djavax.net.ssl.keyStorePassword=changeit
 *        stubs/server/accountserver/AccountServer.java [port]   (port 443 by default)
 */
package accountserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class AccountServer {

    private final Map<String, String[]> accounts = new HashMap<String, String[]>();
    private int lastUid = 10000;
    private HttpsServer server;

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        new AccountServer().start(port);
        System.out.println("Account server listening on port " + port);
    }

    public void start(int port) throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = answer(parseForm(body)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The reply to one form; each account is {uid, password, nickname}. */
    public synchronized String answer(Map<String, String> form) {
        String name = form.get("Name");
        String pwd = form.get("Pwd");
        if (name == null || name.isEmpty() || pwd == null) {
            return "fail";
        }
        if ("reg".equals(form.get("stat"))) {
            String nick = form.get("Nick");
            if (accounts.containsKey(name) || nick == null || nick.isEmpty()) {
                return "fail";
            }
            accounts.put(name, new String[] { String.valueOf(++lastUid), pwd, nick });
        } else if (!"login".equals(form.get("stat"))
                || !accounts.containsKey(name) || !accounts.get(name)[1].equals(pwd)) {
            return "fail";
        }
        String[] account = accounts.get(name);
        return account[0] + "," + account[2] + "," + account[0] + "," + name;
    }
}
