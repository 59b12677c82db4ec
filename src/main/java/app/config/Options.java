/*
 * Holds no fields: the constructor builds a manual source mode, an asset scope, an object list and
 * a string map only as locals, and each setter returns without storing its argument.
 */
package app.config;

public class Options {

    public Options() {
        SourceMode sourceMode = SourceMode.MANUAL;
        AssetScope defaultScope = AssetScope.ASSET;
        new ObjectList();
        new StringMap();
    }

    public void setAssetScope(AssetScope newDefaultScope) {
    }

    public void setSourceMode(SourceMode newSourceMode) {
    }

    public void setEnabled(boolean isEnabled) {
    }

    public void setName(String newName) {
    }

    public void setDescription(String newDescription) {
    }

    public void setVerified(Boolean isVerified) {
    }

    public void setDefaultScope(AssetScope newScope) {
    }
}
