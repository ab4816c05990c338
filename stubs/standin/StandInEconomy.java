// Stand-in for the economy that a real server's economy plugin offers through Vault: balances in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

public class StandInEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<>();

	@Override
	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	@Override
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) - amount);
		return new EconomyResponse(amount, getBalance(playerName), EconomyResponse.ResponseType.SUCCESS, null);
	}

	public void setBalance(String playerName, double amount) {
		balances.put(playerName, amount);
	}
}
