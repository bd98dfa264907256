/*
 * Blocks item dropping for players with BlockWarnerMZ.DropEvent, using the same
 * cancel-with-feedback pattern as the break listener.
 */
package mz.ludgart.BlockWarnerMZ;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class BlockWarnerMZDropEvent implements Listener {
	
	public BlockWarnerMZDropEvent(BlockWarnerMZ plugin) {
		}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent event) {
	      Player p = event.getPlayer();
	      // Holding this permission means the player is blocked from dropping items
	      if (p.hasPermission("BlockWarnerMZ.DropEvent")){
		      // Player.playEffect shows the smoke to this player only, while the hiss on the next
		      // line plays in the world and nearby players can hear it.
		      p.playEffect(p.getLocation(), Effect.SMOKE, 2);
		      p.getWorld().playSound(p.getLocation(), Sound.CREEPER_HISS, 2, 2);
		      p.sendMessage(ChatColor.DARK_RED+"You can not do that!");
		      // A cancelled drop leaves the item in the player's inventory.
		      event.setCancelled(true);
		      return;
		   }
	    }

	}
