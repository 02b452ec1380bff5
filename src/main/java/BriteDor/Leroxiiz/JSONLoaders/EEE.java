package BriteDor.Leroxiiz.JSONLoaders;

/**
 * Names the file a JSON opens: CustomWorlds/<name>.<format>
 */
public interface EEE {

	String getName();

	String getFormat();
}
