/*
 * Copies a world folder or file into the server directory under a name made from Main.uploadName
 * and the name of the server's first world. Each Load overload turns its argument into a File and
 * passes it to the recursive copy. An IOException is logged as severe and is not rethrown.
 */
package BriteDor.Leroxiiz.API;

import BriteDor.Leroxiiz.Main;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.Bukkit;

/**
 * 
 * Plugin for BriteDor's Api
 * 
 */

public class Uploader {

	String named = Main.uploadName;
	File dir = ListenerServer.diretoryMinecraft();
	/**
	 * These fields are computed when the instance is created, so Main.plugin must be set and a
	 * world loaded by then. With the default uploadName and a first world named world, the target
	 * is "BriteDor (Singleplayer) [world]".
	 */
	String wName = Main.plugin.getServer().getWorlds().get(0).getName();

	public void Load(File source) {
		
		try {
			copy(source, new File(dir, named + " [" + wName + "]"));
		} catch (IOException e) {
			Bukkit.getLogger().severe("ERROR: " + e.getMessage());
		}
	}

	public void Load(String path) {
		
		try {
			copy(new File(path), new File(dir, named + " [" + wName + "]"));
		} catch (IOException e) {
			Bukkit.getLogger().severe("ERROR: " + e.getMessage());
		}
	}
	
	public void Load(RegistrySocket socket) {
		
		try {
			copy(new File(socket.getPath()), new File(dir, named + " [" + wName + "]"));
		} catch (IOException e) {
			Bukkit.getLogger().severe("ERROR: " + e.getMessage());
		}
	}

	/**
	 * Directories are recreated and walked entry by entry, while files are streamed in chunks of
	 * ListenerServer.bytes. FileOutputStream overwrites a target file that already exists.
	 */
	private static void copy(File source, File target) throws IOException {
		if (source.isDirectory()) {
			if (!target.exists()) {
				// mkdir makes a single level. This works because the recursion creates each
				// directory before descending into it, and the top-level target sits directly in
				// dir.
				target.mkdir();
			}
			String[] children = source.list();
			for (int i = 0; i < children.length; i++) {
				Uploader.copy(new File(source, children[i]), new File(target, children[i]));
			}
		} else {
			try (InputStream in = new FileInputStream(source);
					OutputStream out = new FileOutputStream(target)) {

				// Copy the bits from the input stream to the output
				byte[] buf = new byte[ListenerServer.bytes];
				int len;
				// read returns -1 at end of stream, which ends the loop. The last chunk can be
				// shorter than the buffer, so only len bytes are written.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}
		}
	}
	
	/**
	 * The returned text is fixed and does not depend on any field.
	 */
	public String toString() {
        StringBuffer sb = new StringBuffer("CraftUploader{");
        
        sb.append("'name':").append("'Uploader'").append(',');
        sb.append("'version':").append("'v1_8'").append('}').append('{').append('}');
        return sb.toString();
    }

}
