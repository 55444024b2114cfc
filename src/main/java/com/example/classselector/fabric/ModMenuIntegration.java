package com.example.classselector.fabric;

import com.example.classselector.ThemeScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Lets Mod Menu open the theme screen as the mod's config screen. */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu calls the factory with its own screen, which ThemeScreen receives as its
        // parent.
        return ThemeScreen::new;
    }
}
