// Stand-in for a Discord user.
package net.dv8tion.jda.api.entities;

public class User {

    private final String name;
    private final boolean bot;

    public User(String name, boolean bot) {
        this.name = name;
        this.bot = bot;
    }

    public String getName() { return name; }
    public boolean isBot() { return bot; }
    /**
     * The discriminator comes from the name's hash, not from Discord.
     */
    public String getAsTag() { return String.format("%s#%04d", name, Math.floorMod(name.hashCode(), 10000)); }
}
