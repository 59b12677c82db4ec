package app.menu;

import app.util.StringUtils;

import app.config.NamedValueList;
import app.config.Section;

/** A style for the menu element, i.e. the item itself.
 * Holds the labels, icons and tooltips per style name, plus the style class.
 */
public class MenuItemStyle {

	private ItemMode mode = ItemMode.DEFAULT;

	private final NamedValueList labels;
	private final NamedValueList icons;
	private final NamedValueList tooltips;
	
	//style class
	private final Section styleClass;

	public MenuItemStyle() {
		labels = new NamedValueList();
		icons = new NamedValueList();
		tooltips = new NamedValueList();
		
		styleClass = new Section("menu-item");
	}

	//resolution
	private String resolve(NamedValueList vl, String name) {
		//return the matching item if it exists
		//else return the default
		//else the first non-empty value

		String rv = vl.getValue(name);
		// An empty value counts as missing, so the request falls through to the default entry.
		if (StringUtils.isEmpty(rv))
			rv = vl.getValue(NamedValueList.DEFAULT_NAME);

		// Any non-empty value is the last resort, after both the requested name and the default.
		if (StringUtils.isEmpty(rv))
			rv = vl.getFirstNonEmptyValue();

		
		return rv;
	}


	public Section getStyleClass() {
		return styleClass;
	}

	public String getIcon(String style) {
		return resolve(icons, style);
	}

	/**
	 * Returns the live list; entries added here change what getIcon resolves.
	 */
	public NamedValueList getIcons() {
		return icons;
	}

	public String getTooltip(String style) {
		return resolve(tooltips, style);
	}

	public NamedValueList getTooltips() {
		return tooltips;
	}

	public String getLabel(String style) {
		return resolve(labels, style);
	}

	public NamedValueList getLabels() {
		return labels;
	}

	public ItemMode getMode() {
		return mode;
	}

	public boolean isStyled() {
		return !styleClass.isEmpty();
	}

	public void setMode(ItemMode mode) {
		this.mode = mode;
	}


}
