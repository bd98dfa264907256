// Stands in for a Minecraft server: Bukkit's own plugin manager enables the plugin jar, each input line
// "break|place|drop|pickup PLAYER [PERMISSION...]" fires that event at a Mockito stand-in player, and what the
// plugin does to the player is printed. Ending the input disables the plugin. From the project's root:
//   mvn -q package dependency:build-classpath -Dmdep.outputFile=target/classpath
//   java -cp "$(cat target/classpath)" stubs/StandInServer.java target/BlockWarnerMZ-1.0.jar
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.mockito.stubbing.Answer;

public class StandInServer {
	
	public static void main(String[] args) throws Exception {
		Server server = mock(Server.class);
		SimplePluginManager pm = new SimplePluginManager(server, new SimpleCommandMap(server));
		when(server.getPluginManager()).thenReturn(pm);
		when(server.getLogger()).thenReturn(Logger.getLogger("Minecraft"));
		pm.registerInterface(JavaPluginLoader.class);
		Plugin plugin = pm.loadPlugin(new File(args[0]));
		pm.enablePlugin(plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			if (w.length < 2 || !Arrays.asList("break", "place", "drop", "pickup").contains(w[0])) {
				System.out.println("usage: break|place|drop|pickup PLAYER [PERMISSION...]");
				continue;
				}
			List<String> permissions = Arrays.asList(w).subList(2, w.length);
			Player p = mock(Player.class, printing(w[1], mock(World.class, printing(w[1], null, null)), permissions));
			Event e = w[0].equals("break") ? new BlockBreakEvent(null, p)
				: w[0].equals("place") ? new BlockPlaceEvent(null, null, null, null, p, true)
				: w[0].equals("drop") ? new PlayerDropItemEvent(p, null) : new PlayerPickupItemEvent(p, null, 1);
			pm.callEvent(e);
			System.out.println(w[0] + " by " + w[1] + (((Cancellable) e).isCancelled() ? " cancelled" : " allowed"));
			}
		plugin.getPluginLoader().disablePlugin(plugin);
		}
	
	// Answers for a stand-in player or its world, and prints every call it does not answer.
	static Answer<Object> printing(String name, World world, List<String> permissions) {
		return call -> {
			switch (call.getMethod().getName()) {
				case "hasPermission": return permissions.contains(call.getArgument(0));
				case "getWorld": return world;
				// Every player stands at 0, 64, 0 in this stub, where a real server gives the
				// player's current location.
				case "getLocation": return new Location(world, 0, 64, 0);
				case "toString": return name;
				default:
					System.out.println(name + " " + call.getMethod().getName() + " " + Arrays.toString(call.getArguments()));
					return RETURNS_DEFAULTS.answer(call);
				}
			};
		}
	}
