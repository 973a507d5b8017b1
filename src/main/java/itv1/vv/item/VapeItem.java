/*
 * A refillable vape that keeps its flavor and puff history in the stack's custom NBT and tracks
 * its charge as item damage. Using it with an E_LiquidItem in the other hand sets VapeFlavor from
 * the liquid and resets damage to 0. Otherwise, if it has a flavor and is not fully damaged, a
 * 32-tick use starts with client-side particles. When the use finishes, the server applies flavor
 * effects, counts puffs taken less than 100 ticks apart, may trigger an overdose with a configured
 * cooldown, reports to AddictionManager and adds damage. The item bar and tooltip show the
 * remaining charge.
 */
package itv1.vv.item;

import itv1.vv.addiction.AddictionManager;
import itv1.vv.config.ModConfig;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class VapeItem extends class_1792 {
	/**
	 * Passed to AddictionManager.onSmoke after each puff; the setter raises values below 1 to 1.
	 */
	private int addictionWeight = 1;
	public VapeItem(class_1792.class_1793 properties) {
		super(properties);
	}

	public VapeItem setAddictionWeight(int weight) {
		this.addictionWeight = Math.max(1, weight);
		return this;
	}


	/**
	 * Returns an empty default when no custom data exists, so edits must be written back with
	 * setTag.
	 */
	private static class_2487 getTag(class_1799 stack) {
		return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
	}

	private static void setTag(class_1799 stack, class_2487 tag) {
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8952;
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		return 32;
	}

	@Override
	public void method_7852(class_1937 level, class_1309 livingEntity, class_1799 stack, int remainingUseDuration) {
		if (level.field_9236) {
			double x = livingEntity.method_23317() + livingEntity.method_5720().field_1352 * 0.5;
			double y = livingEntity.method_23318() + livingEntity.method_5751();
			double z = livingEntity.method_23321() + livingEntity.method_5720().field_1350 * 0.5;
			level.method_8406(class_2398.field_11251, x, y, z, 0.0, 0.05, 0.0);
		}
	}

	@Override
	public boolean method_31567(class_1799 stack) {
		class_2487 tag = getTag(stack);
		// The bar shows whenever a flavor is set, even at zero damage.
		return tag.method_10545("VapeFlavor");
	}

	@Override
	public int method_31569(class_1799 stack) {
		// A max damage of 0 shows a full bar instead of dividing by zero. Example: max 100 with
		// damage 25 gives round(13 - 3.25) = 10.
		if (stack.method_7936() <= 0)
			return 13;
		return Math.round(13.0f - stack.method_7919() * 13.0f / stack.method_7936());
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		class_1799 vapeStack = player.method_5998(hand);
		if (player.method_7357().method_7904(this))
			return class_1271.method_22431(vapeStack);
		class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
		class_1799 offhandStack = player.method_5998(otherHand);
		// A liquid in the other hand always refills, even over an existing flavor: it overwrites
		// VapeFlavor, restores full charge, and consumes one liquid unless the player is in
		// creative.
		if (offhandStack.method_7909() instanceof E_LiquidItem liquidItem) {
			if (!level.field_9236) {
				class_2487 tag = getTag(vapeStack);
				tag.method_10582("VapeFlavor", liquidItem.getFlavorName());
				setTag(vapeStack, tag);
				vapeStack.method_7974(0);

				if (!player.method_31549().field_7477) {
					offhandStack.method_7934(1);
				}
			}
			return class_1271.method_22427(vapeStack);
		} else {
			class_2487 tag = getTag(vapeStack);
			// Puffing needs a flavor and damage below max, so a fully drained vape must be
			// refilled first.
			if (tag.method_10545("VapeFlavor") && vapeStack.method_7919() < vapeStack.method_7936()) {
				player.method_6019(hand);
				return class_1271.method_22427(vapeStack);
			}
			return class_1271.method_22431(vapeStack);
		}
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
		if (!level.field_9236 && entity instanceof class_1657 player) {
			class_2487 tag = getTag(stack);
			String flavor = tag.method_10558("VapeFlavor");
			// Flavors are matched as exact strings; any other value, including an empty one, takes
			// the default branch.
			switch (flavor) {
				case "Pure Mint":
				case "Watermelon Chill":
				case "Pine Forest":
					player.method_6092(new class_1293(class_1294.field_5904, 200, 0));
					player.method_6092(new class_1293(class_1294.field_5917, 200, 0));
					break;
				case "Cappuccino Cream":
					player.method_6092(new class_1293(class_1294.field_5904, 300, 1));
					player.method_6092(new class_1293(class_1294.field_5909, 100, 0));
					break;
				case "Forest Berry Fusion":
				case "Mango Peach":
				case "Sour Lemon":
					player.method_6092(new class_1293(class_1294.field_5924, 100, 0));
					break;
				case "Royal Leone":
				case "Valley Blend":
				case "Blueberry Energy":
					player.method_6092(new class_1293(class_1294.field_5907, 200, 0));
					break;
				default:
					player.method_6092(new class_1293(class_1294.field_5916, 100, 0));
					break;
			}
			// A missing LastUseTime reads as 0, so a first puff counts as consecutive only while
			// game time is under 100.
			long lastUseTime = tag.method_10545("LastUseTime") ? tag.method_10537("LastUseTime") : 0;
			long currentTime = level.method_8510();

			int consecutivePuffs = tag.method_10545("ConsecutivePuffs") ? tag.method_10550("ConsecutivePuffs") : 0;

			// Example: a last use at 1000 and a current time of 1080 gives 80 < 100, so the count
			// rises; a current time of 1150 resets it to 1. The count is stored per stack, so each
			// vape keeps its own.
			if (currentTime - lastUseTime < 100) {
				consecutivePuffs++;
			} else {
				consecutivePuffs = 1;
			}

			// The updated history is saved before the overdose check, which may then overwrite
			// ConsecutivePuffs with 0.
			tag.method_10544("LastUseTime", currentTime);
			tag.method_10569("ConsecutivePuffs", consecutivePuffs);
			setTag(stack, tag);

			// The threshold comes per player from AddictionManager. Example: with a threshold of
			// 5, the fifth quick puff and each one after it rolls for overdose.
			if (ModConfig.isOverdoseEnabled()
					&& consecutivePuffs >= AddictionManager.vapePuffThreshold(player.method_5667())) {
				if (player.method_59922().method_43057() < ModConfig.get().overdoseChance) {
					player.method_6092(new class_1293(class_1294.field_5916, 200, 1));
					player.method_6092(new class_1293(class_1294.field_5911, 200, 0));
					// An overdose sets the configured cooldown in place of the normal 40 ticks;
					// the close-call branch sets no cooldown here.
					player.method_7357().method_7906(this, ModConfig.get().overdoseCooldownTicks);
					player.method_7353(class_2561.method_43471("message.itv1_vv.overdose"), true);
					// After the reset, the next quick puff counts from 1 again.
					tag.method_10569("ConsecutivePuffs", 0);
					setTag(stack, tag);
				} else {
					CigaretteItem.closeCall(player, level);
				}
			} else {
				player.method_7357().method_7906(this, 40);
			}

			if (player instanceof class_3222 serverPlayer) {
				AddictionManager.onSmoke(serverPlayer, this.addictionWeight);
			}

			// Creative players use no charge.
			if (!player.method_31549().field_7477) {
				// The configured rate is rounded and floored at 1, e.g. 0.4 becomes 1 and 2.6
				// becomes 3.
				int puffDamage = Math.max(1, (int) Math.round(ModConfig.get().vapeBatteryConsumptionRate));
				if (player instanceof class_3222 serverPlayer && level instanceof class_3218 serverLevel) {
					// Let vanilla tool APIs handle durability -> breakage in the correct order.
					stack.method_7956(puffDamage, serverLevel, serverPlayer, (item) -> {
					});
				} else {
					// Without a server player and server level, damage is set directly, so no
					// break handling runs.
					stack.method_7974(stack.method_7919() + puffDamage);
				}
			}
		}
		return stack;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 tooltipFlag) {
		class_2487 tag = getTag(stack);
		if (tag.method_10545("VapeFlavor")) {
			String flavor = tag.method_10558("VapeFlavor");
			tooltip.add(class_2561.method_43469("tooltip.itv1_vv.vape.flavor", flavor).method_27692(class_124.field_1075));
			int maxDurability = stack.method_7936();
			int currentDamage = stack.method_7919();
			// Clamped so that damage above max never shows a negative puff count.
			int remainingPuffs = Math.max(0, maxDurability - currentDamage);
			tooltip.add(class_2561.method_43469("tooltip.itv1_vv.vape.durability", remainingPuffs, maxDurability).method_27692(class_124.field_1063));
			super.method_7851(stack, context, tooltip, tooltipFlag);
		} else {
			tooltip.add(class_2561.method_43471("tooltip.itv1_vv.vape.empty").method_27692(class_124.field_1061));
			super.method_7851(stack, context, tooltip, tooltipFlag);
		}
	}
}
