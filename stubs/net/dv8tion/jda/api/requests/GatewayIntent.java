// Stand-in for JDA 4's gateway intents.
package net.dv8tion.jda.api.requests;

public enum GatewayIntent {
    GUILD_MESSAGES
}
