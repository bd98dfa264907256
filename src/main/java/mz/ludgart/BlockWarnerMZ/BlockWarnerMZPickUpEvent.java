/*
 * Stops item pickup for players with BlockWarnerMZ.PickUpEvent, showing two effects, a sound and a
 * message.
 */
package mz.ludgart.BlockWarnerMZ;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class BlockWarnerMZPickUpEvent implements Listener {
	
	public BlockWarnerMZPickUpEvent(BlockWarnerMZ plugin) {
		}
	
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent event) {
	      Player p = event.getPlayer();
	      // Holding this permission means the player is blocked from picking up items
	      if (p.hasPermission("BlockWarnerMZ.PickUpEvent")){
		      // Both effects go only to this player; because the item stays nearby, pickup events
		      // can fire again and again, so this feedback may repeat.
		      p.playEffect(p.getLocation(), Effect.GHAST_SHOOT, 2);
		      p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 3);
		      p.getWorld().playSound(p.getLocation(), Sound.PIG_WALK, 2, 2);
		      p.sendMessage(ChatColor.DARK_RED+"You can not do that!");
		      // After cancellation the item stays on the ground.
		      event.setCancelled(true);
		      return;
		   }
	    }

	}
