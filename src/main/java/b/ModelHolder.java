/*
 * Keeps one lazily created shared holder whose load and save calls hand off to ConfigStore's bulk
 * operations.
 */
package b;

import unnamed.Static;

public final class ModelHolder extends ModelBase implements ModelListener
{

    private ModelConfig config;

    /**
     * Builds the instance on the first call only; every later call returns that same object.
     */
    public static ModelHolder getInstance()
    {
        if (instance == null) {
            instance = new ModelHolder();
        }
        return instance;
    }

    public ModelHolder()
    {
        new ModelConfig();
    }

    public final void loadConfig()
    {
        ConfigStore.loadAll();
    }

    public final void saveConfig()
    {
        ConfigStore.saveAll();
    }

    private static ModelHolder instance;

	static
	{
		Static.regClass(134);
		cinitclone();
	}
}
