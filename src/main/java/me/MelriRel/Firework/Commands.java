package me.MelriRel.Firework;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

public static Commands name; //the executor of /firework
public Player name1; //the player who last ran /firework

	public Commands(){
		name = this;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player) sender;
		name1 = p;
		Main.fireworkbuildergui.show(p); //opens the FIREWORK Builder
		return true;
	}
}
