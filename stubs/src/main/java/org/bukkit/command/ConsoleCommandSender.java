// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.command;

public interface ConsoleCommandSender {
	void sendMessage(String message);
}
