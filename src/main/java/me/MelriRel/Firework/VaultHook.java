/*
 * Looks up Vault's economy, permission and chat services in Bukkit's services manager and keeps
 * each provider in a public static field for other code to read. The lookup happens only when a
 * setup method runs, so it must come after the providing plugin has registered its service.
 */
package me.MelriRel.Firework;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultHook {
	// Each stays null when no plugin registers that service with Vault.
	public static Economy econ = null;
	public static Permission perms = null;
	public static Chat chat = null;

	public static void setupEconomy(){
		econ = provider(Economy.class);
	}

	public static void setupPermissions(){
		perms = provider(Permission.class);
	}

	public static void setupChat(){
		chat = provider(Chat.class);
	}

	private static <T> T provider(Class<T> service){
		RegisteredServiceProvider<T> rsp = Bukkit.getServer().getServicesManager().getRegistration(service);
		return rsp == null ? null : rsp.getProvider();
	}
}
