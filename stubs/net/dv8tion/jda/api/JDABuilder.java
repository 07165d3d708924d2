// Stand-in for JDA 4's JDABuilder.
package net.dv8tion.jda.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.requests.GatewayIntent;

public class JDABuilder {

    private final String token;
    private final List<Object> listeners = new ArrayList<>();

    private JDABuilder(String token) { this.token = token; }
    public static JDABuilder createDefault(String token) { return new JDABuilder(token); }

    /**
     * Ignores the intents, which JDA would enable for the session.
     */
    public JDABuilder enableIntents(GatewayIntent... intents) { return this; }

    public JDABuilder addEventListeners(Object... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public JDA build() throws LoginException { return Guild.login(token, listeners); }
}
