// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three Bukkit colors exist here.
     */
    GREEN('a'), RED('c'), WHITE('f');

    char code;

    ChatColor(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
