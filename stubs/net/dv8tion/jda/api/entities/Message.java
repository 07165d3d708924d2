// Stand-in for a Discord message.
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Message {

    private final User author;
    private final TextChannel channel;
    private final String content;
    private final List<Attachment> attachments = new ArrayList<>();
    public Collection<MentionType> allowedMentions;

    public Message(User author, TextChannel channel, String content, String... attachmentNames) {
        this.author = author;
        this.channel = channel;
        this.content = content;
        for (String fileName : attachmentNames) { attachments.add(new Attachment(fileName)); }
    }

    public User getAuthor() { return author; }
    public TextChannel getTextChannel() { return channel; }
    /**
     * Returns the raw text; JDA's getContentDisplay renders mentions as readable names.
     */
    public String getContentDisplay() { return content; }
    public List<Attachment> getAttachments() { return attachments; }

    public enum MentionType {
        USER, ROLE, EVERYONE, HERE
    }

    public static class Attachment {

        private final String fileName;

        public Attachment(String fileName) { this.fileName = fileName; }
        public String getFileName() { return fileName; }
    }
}
