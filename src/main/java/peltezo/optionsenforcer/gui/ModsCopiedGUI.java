/*
 * Full-screen notice that the event handler puts in place of a title screen when files were copied
 * into the mods folder; it offers to continue to that screen or to quit. Setup adds two buttons
 * and sets a flag through f_91068_, and m_7861_ clears that flag again. Each frame draws the
 * background, two title lines, up to three rows of names from ModOptionsEnforcer.copied_mod_files,
 * a warning line and the banner logo, then calls the superclass render.
 */
package peltezo.optionsenforcer.gui;

import peltezo.optionsenforcer.ModOptionsEnforcer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.lwjgl.opengl.GL11;

public class ModsCopiedGUI extends Screen
{
	/**
	 * The screen this notice replaced; the continue button switches back to it.
	 */
	private Screen parentGuiScreen;
	private static final ResourceLocation logoTexture = new ResourceLocation("optionsenforcer", "oe_banner.png");

    /** Width of my logo (it's not square) */
    private static final int LOGO_WIDTH = 256;
    /** Height of my logo (it's not square) */
    private static final int LOGO_HEIGHT = 128;
    /** Width of the button widgets */
    private static final int BUTTON_WIDTH = 128;
    /** Height of the button widgets */
    private static final int BUTTON_HEIGHT = 20;
    /** Margin between adjacent widgets */
    private static final int VERTICAL_MARGIN = 4;
    /** Height of font text */
    private static final int FONT_HEIGHT = 8;
    
    /**
     * Recomputed on every render from the file count and capped at MAX_ROWS, so at most nine names
     * are listed.
     */
    private static int mods_printed_per_line = 3;
    private static final int MAX_ROWS = 3;
	
	public ModsCopiedGUI(Screen parentGuiScreen)
	{
		super(Component.m_237115_("optionsenforcer.gui.warning.mods_copied_title"));
		this.parentGuiScreen = parentGuiScreen;
	}

	@Override
	public void m_7856_()
	{
		this.f_96541_.f_91068_.m_90926_(true);
		// Both buttons are 128 wide, at width/2-129 and width/2+1, which leaves a 2-pixel gap at
		// the centre. They sit 24 pixels above the bottom, so their 20-pixel height leaves a
		// 4-pixel margin below them.
		this.m_142416_(new Button(this.f_96543_/2 + 1, this.f_96544_ - 24, BUTTON_WIDTH, BUTTON_HEIGHT,
				Component.m_237115_("optionsenforcer.gui.warning.continue_without_mods"),
				(continue_button) -> {this.f_96541_.m_91152_(parentGuiScreen);}));
		this.m_142416_(new Button(this.f_96543_/2 - 129, this.f_96544_ - 24, BUTTON_WIDTH, BUTTON_HEIGHT,
				Component.m_237113_(ChatFormatting.YELLOW + I18n.m_118938_("menu.quit") + ChatFormatting.RESET),
				(quit_button) -> {this.f_96541_.m_91395_();}));
	}

	@Override
	public void m_7861_()
	{
		this.f_96541_.f_91068_.m_90926_(false);
	}

	@Override
	public void m_6305_(PoseStack ps, int x, int y, float renderPartialTicks)
	{
		//  Render background
		this.m_7333_(ps);

		// Logo titles
		GuiComponent.m_93208_(ps, this.f_96541_.f_91062_,
				"Options Enforcer"+I18n.m_118938_("optionsenforcer.gui.warning.mods_copied_1"),
				this.f_96543_/2, 140, 16777215);
		GuiComponent.m_93208_(ps, this.f_96541_.f_91062_,
				I18n.m_118938_("optionsenforcer.gui.warning.mods_copied_2"),
				this.f_96543_/2, 152, 16777215);
		
		// Centre line for the file rows: on a 240-pixel-tall screen it is (128 + 8 + 240 - 20)/2 =
		// 178.
		int between_bottom_of_logo_text_and_top_of_warning = (
				LOGO_HEIGHT +
				FONT_HEIGHT + f_96544_ - BUTTON_HEIGHT
				)/2;
		
		// Draw lists of the mods copied
		
		mods_printed_per_line = Math.min(
				Mth.m_14167_(Mth.m_14116_(ModOptionsEnforcer.copied_mod_files.size())),
				MAX_ROWS
				);
		
		// Ceiling division: with 5 files and 3 per line, (5+2)/3 = 2 rows.
		int n_mod_rows = (ModOptionsEnforcer.copied_mod_files.size()+mods_printed_per_line-1)/mods_printed_per_line;
		
		int n_lines = Math.min(MAX_ROWS, n_mod_rows);
		
		for (int i=0; i<n_lines; ++i)
		{
			int last_index_of_row = Math.min((i+1)*mods_printed_per_line, ModOptionsEnforcer.copied_mod_files.size());
			String mod_line = ModOptionsEnforcer.copied_mod_files.subList(i*mods_printed_per_line, last_index_of_row).toString();
			// With 5 files, row 0 ends at index 3 < 5 and is not the last line, so it gets ",";
			// row 1 ends at 5 and gets nothing. With 20 files, the third row ends at 9 < 20 and
			// gets ", ...". The y offset round(12*(i - n_lines/2)) is -12 and 0 for two lines.
			GuiComponent.m_93208_(ps, this.f_96541_.f_91062_,
					ChatFormatting.AQUA + mod_line.replace("[","").replace("]","") +
					// Add a comma if more files exist in the list of forthcoming files
					((last_index_of_row<ModOptionsEnforcer.copied_mod_files.size())?(i>=n_lines-1)?", ...":",":"") +
					ChatFormatting.RESET,
					this.f_96543_/2, between_bottom_of_logo_text_and_top_of_warning + Math.round(12*(i-n_lines/2f))+6, 16777215);
		}

		// Bottom warning statement
		
		GuiComponent.m_93208_(ps, this.f_96541_.f_91062_,
				ChatFormatting.YELLOW + I18n.m_118938_("optionsenforcer.gui.warning.mods_copied_3")
				+ ChatFormatting.RESET,
				this.f_96543_/2, this.f_96544_ - 36, 16777215);

		// Render Logo
		GL11.glEnable(GL11.GL_BLEND);

		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157456_(0, ModsCopiedGUI.logoTexture);

	    // The 256-pixel logo is centred and spans y 4 to 132, just above the title lines at 140
	    // and 152.
	    int posX = this.f_96543_/2-LOGO_WIDTH/2;
	    int posY = VERTICAL_MARGIN;

	    // 256 * scaleU reaches 1, so U covers the full texture width.
	    float scaleU = 0.00390625F;
	    float scaleV = 0.00390625F;
	    // V spans LOGO_HEIGHT*2 = 256 pixels, so the full 0 to 1 range of the texture is drawn into the
	    // 128-pixel-high quad.
	    float verticalAspect = 2;

	    Tesselator tessellator = Tesselator.m_85913_();
	    BufferBuilder bufferbuilder = tessellator.m_85915_();
	    bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
	    // Vertices run bottom-left, bottom-right, top-right, top-left, each at the z value from
	    // m_93252_.
	    bufferbuilder.m_5483_(posX, 				posY + LOGO_HEIGHT, 	this.m_93252_()).m_7421_(0,		LOGO_HEIGHT*verticalAspect * scaleV).m_5752_();
	    bufferbuilder.m_5483_(posX + LOGO_WIDTH, 	posY + LOGO_HEIGHT, 	this.m_93252_()).m_7421_(LOGO_WIDTH * scaleU, 	LOGO_HEIGHT*verticalAspect * scaleV).m_5752_();
	    bufferbuilder.m_5483_(posX + LOGO_WIDTH, 	posY, 		this.m_93252_()).m_7421_(LOGO_WIDTH * scaleU, 	0).m_5752_();
	    bufferbuilder.m_5483_(posX, 				posY, 		this.m_93252_()).m_7421_(0, 		0).m_5752_();
	    tessellator.m_85914_();
		
        GL11.glDisable(GL11.GL_BLEND);
		super.m_6305_(ps, x, y, renderPartialTicks);

	}
}
