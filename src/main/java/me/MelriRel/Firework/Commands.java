package me.MelriRel.Firework;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

public static Commands name; //the executor of /firework
public Player name1; //the player who last ran /firework
SettingsManager settings = SettingsManager.getInstance();

	public Commands(){
		name = this;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player) sender;
		name1 = p;
		if(args.length == 0 || !args[0].equalsIgnoreCase("saved")){
			Main.fireworkbuildergui.show(p); //opens the FIREWORK Builder
		}
		// check() needs the player's section in savedfireworks.yml
		else if(settings.getSavedFireworks().getConfigurationSection(p.getName()) == null){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("messages.nosaved")));
		}
		else{
			Main.savedfirework.check();
			Main.savedfirework.show(p);
		}
		return true;
	}
}
