/*
 * Writes default chat messages for nine languages into per-language YAML files, then serves the
 * text of one chosen language with its color codes converted. createFile runs the nine private
 * writers. Each writer registers the same eighteen keys as defaults on its own handle, turns on
 * default copying and saves. loadFile and every getter work only on msgFile, the handle picked
 * from the language setting when the object is built, so writers and readers never share a handle.
 * Each of the eighteen keys has exactly one getter: all but Help return a single string, and Help
 * returns a list.
 */
package me.synoto.islandborder.PluginFiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.synoto.islandborder.Methods;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Field initializers run at construction in declaration order, so each Messages object reads a new
 * Settings once and builds ten new FileManager objects of its own.
 */
public class Messages extends Methods{
	
	/**
	 * All nine language files share this folder and are named Messages_<code>. After upper-casing,
	 * a configured language that is not one of these nine codes is served from Messages_EN.
	 */
	private FileManager msgFileEN = new FileManager("Messages_EN", "plugins/IslandBorder/Messages");
	/**
	 * Like msgFileEN, this handle and each one below it up to msgFileES is used only by its
	 * matching writer method and is never read by any getter.
	 */
	private FileManager msgFilePL = new FileManager("Messages_PL", "plugins/IslandBorder/Messages");
	private FileManager msgFileRO = new FileManager("Messages_RO", "plugins/IslandBorder/Messages");
	private FileManager msgFileRU = new FileManager("Messages_RU", "plugins/IslandBorder/Messages");
	private FileManager msgFileIT = new FileManager("Messages_IT", "plugins/IslandBorder/Messages");
	private FileManager msgFileTW = new FileManager("Messages_TW", "plugins/IslandBorder/Messages");
	private FileManager msgFileCN = new FileManager("Messages_CN", "plugins/IslandBorder/Messages");
	private FileManager msgFileTR = new FileManager("Messages_TR", "plugins/IslandBorder/Messages");
	private FileManager msgFileES = new FileManager("Messages_ES", "plugins/IslandBorder/Messages");
	/**
	 * Built once, when this object is created, from the language setting at that moment. A setting
	 * of "en" gives "Messages_EN" in any locale, so changing the setting later has no effect on
	 * this instance. It has the same name and folder as one of the nine handles above, but it is a
	 * separate object. Defaults added through that handle are not part of this one's configuration.
	 */
	private String language = new Settings().getLanguage().toUpperCase(Locale.ROOT);
	/**
	 * The initializer reads language, so language has to be declared above it, because Java
	 * rejects a simple-name forward reference to a field inside an initializer. Example: a setting
	 * of "pl" becomes "PL", which is in the list, giving "Messages_PL". A setting of "de" becomes
	 * "DE", which is not in the list, giving "Messages_EN".
	 */
	private FileManager msgFile = new FileManager("Messages_" + (Arrays.asList("EN", "PL", "RO", "RU", "IT", "TW", "CN", "TR", "ES").contains(language) ? language : "EN"), "plugins/IslandBorder/Messages");
	
	/**
	 * The section sign is the prefix Minecraft chat uses for color and format codes. The
	 * single-string getters swap every '&' for it, so "&cRed" comes back as "§cRed".
	 */
	private String chr = "§";
	
	
	/**
	 * Runs the nine writers one after another, and none depends on another, so their order does
	 * not matter. addDefault fills only the defaults layer and never overwrites a value already in
	 * a file's configuration. Calling this again therefore keeps edited text and adds only missing
	 * keys. It never touches msgFile.
	 */
	public void createFile() {
		EN();
		PL();
		RO();
		RU();
		IT();
		TW();
		CN();
		TR();
		ES();
	}
	
	/**
	 * English defaults. The method gets the handle's configuration, registers eighteen defaults,
	 * enables copying and saves. The other eight writers follow the same steps with the same key
	 * paths.
	 */
	private void EN() {
		YamlConfiguration msg = msgFileEN.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&cYou don't have permission for this command!");
		msg.addDefault("NoCommandsInConsole", "&cCommands aren't available in Console!");
		
		// ISB
		String line1 = "&7&m----------------&r &aIsland Border Help &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7GUI for Toggling Island Border&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Toggles the Border&8)";
		String line4 = "&f/ISBorder On/Off &8(&7Toggles the Border On/Off&8)";
		// The ampersand in "Messages & Gui" is followed by a space, not a code character, so the
		// translateAlternateColorCodes call inside color leaves it as a plain ampersand.
		String line5 = "&f/ISBorder Reload &8(&7Reloads Messages & Gui&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Changes the border color&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		// Arrays.asList keeps the seven lines in order; they are saved as a YAML list, and Help
		// returns them in that same order.
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Your border was toggled");
		msg.addDefault("ISBorder.Toggle.Off", "&7Your border was removed");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Your border is already toggled");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Your border is already toggled off");
		// Display words for the on and off states, read back through PlaceholderAPIActivated and
		// PlaceholderAPIDeactivated.
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aActivated");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cDeactivated");
		msg.addDefault("ISBorder.Reload", "&7Island Border has been reloaded successfully!");
		msg.addDefault("ISBorder.NotOnIsland", "&7This command is available only on island");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cRed");
		msg.addDefault("ISBorder.BorderColor.Green", "&aGreen");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bBlue");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Island Border color was changed!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7You can't change the border color with the same color!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7You don't have permission to use this border color!");
		
		// The 5 is only part of the text; nothing in this class reads a cooldown length, so a
		// different delay set elsewhere would not change this message.
		msg.addDefault("ISBorder.Cooldown", "&7You have to wait 5 seconds before modifying your border again!");
		
		// copyDefaults must be on before save; otherwise the registered defaults stay in memory
		// and are not written into the file.
		msg.options().copyDefaults(true);
		// Saves through the same handle the defaults were added to, since the defaults live on
		// that handle's configuration object.
		msgFileEN.save();
	}
	
	/**
	 * Polish defaults under the same eighteen key paths as EN. A path spelled differently here
	 * would leave that key absent from the Polish file, while the getter still looks it up by the
	 * shared spelling.
	 */
	private void PL() {
		YamlConfiguration msg = msgFilePL.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&cNie masz uprawnień do tej komendy!");
		msg.addDefault("NoCommandsInConsole", "&cKomenda nie jest dostępna w konsoli!");
		
		// ISB
		String line1 = "&7&m----------------&r &aPomoc Island Border &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7Wyświetla GUI do Island Border&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Włącza/Wyłącza Border&8)";
		String line4 = "&f/ISBorder On/Off &8(&7Włącza/Wyłącza Border&8)";
		String line5 = "&f/ISBorder Reload &8(&7ponownie ładuje wiadomości i gui&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Zmienia kolor obramowania&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Border został włączony");
		msg.addDefault("ISBorder.Toggle.Off", "&7Border został wyłączony");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Twój Border jest aktualnie włączony");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Twój border jest aktualnie wyłączony");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aAktywny");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cNieaktywny");
		msg.addDefault("ISBorder.Reload", "&7Island Border został pomyślnie przeładowany!");
		msg.addDefault("ISBorder.NotOnIsland", "&7Komenda dostępna tylko na wyspie");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cCzerwony");
		msg.addDefault("ISBorder.BorderColor.Green", "&aZielony");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bNiebieski");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Kolor granicy wyspy został zmieniony!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7Nie można zmienić koloru obramowania o tym samym kolorze!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7Nie masz uprawnień do używania tego koloru obramowania!");
		
		msg.addDefault("ISBorder.Cooldown", "&7Musisz poczekać 5 sekund, zanim ponownie zmienisz granicę!");
		
		msg.options().copyDefaults(true);
		msgFilePL.save();
	}
	
	/**
	 * Romanian defaults: same keys and the same add, copy and save steps, using its own handle and
	 * file.
	 */
	private void RO() {
		YamlConfiguration msg = msgFileRO.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&cNu ai access la aceasta comanda!");
		msg.addDefault("NoCommandsInConsole", "&cComenzile nu sunt valabile in consola!");
		
		// ISB
		String line1 = "&7&m----------------&r &aAjutor Island Border &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7GUI pentru Island Border&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Modifica Border-ul&8)";
		String line4 = "&f/ISBorder On/Off &8(&7Modifica Border-ul On/Off&8)";
		String line5 = "&f/ISBorder Reload &8(&7Reincarca Mesajele & gui&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Modifica culoarea Border-ului&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Border-ul tau a fost activat");
		msg.addDefault("ISBorder.Toggle.Off", "&7Border-ul tau a fost dezactivat");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Border-ul tau este deja activat");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Border-ul tau este deja dezactivat");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aActivat");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cDezactivat");
		msg.addDefault("ISBorder.Reload", "&7Island Border a fost reincarcat cu success!");
		msg.addDefault("ISBorder.NotOnIsland", "&7Aceasta comanda este valabila doar pe insula");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cRosu");
		msg.addDefault("ISBorder.BorderColor.Green", "&aVerde");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bAlbastru");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Culoarea Border-ului a fost schimbata!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7Nu poti pune aceasi culoare la Border!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7Nu ai permisiune pentru a folosi aceasta culoare!");
		
		msg.addDefault("ISBorder.Cooldown", "&7Trebuie sa astepti 5 secunde pana poti modifica border-ul din nou!");
		
		msg.options().copyDefaults(true);
		msgFileRO.save();
	}
	
	/**
	 * Russian defaults, registering the same eighteen key paths on the RU handle.
	 */
	private void RU() {
		YamlConfiguration msg = msgFileRU.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&cНедопустимая команда");
		msg.addDefault("NoCommandsInConsole", "&cНеверная консоль");
		
		// ISB
		String line1 = "&7&m----------------&r &aПомощь остров Маргина &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7GUI для края острова&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Изменить край&8)";
		String line4 = "&f/ISBorder On/Off &8(&7Редактирование края&8)";
		String line5 = "&f/ISBorder Reload &8(&7перезагружать сообщения / gui&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Изменяет цвет рамки&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Край активирован");
		msg.addDefault("ISBorder.Toggle.Off", "&7Край отключен");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Края уже включены");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Края уже отключены");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aвключен");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cинвалид");
		msg.addDefault("ISBorder.Reload", "&7Плагин перезагружен!");
		msg.addDefault("ISBorder.NotOnIsland", "&7Команда работает только на острове");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cкрасный");
		msg.addDefault("ISBorder.BorderColor.Green", "&aзеленый");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bсиний");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Изменен цвет границы острова!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7Вы не можете изменить цвет рамки с тем же цветом!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7У вас нет разрешения использовать этот цвет границы!");
		
		msg.addDefault("ISBorder.Cooldown", "&7Вы должны подождать 5 секунд, прежде чем снова менять границу!");
		
		msg.options().copyDefaults(true);
		msgFileRU.save();
	}
	
	/**
	 * Italian defaults; like every writer, it ends by enabling copying and then saving.
	 */
	private void IT() {
		YamlConfiguration msg = msgFileIT.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&cNon hai il permesso per eseguire questo comando!");
		msg.addDefault("NoCommandsInConsole", "&cI comandi non sono disponibili in Console!");
		
		// ISB
		String line1 = "&7&m----------------&r &aAiuto Island Border &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7GUI per gestire il Bordo&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Abilita o Disabilita il Bordo&8)";
		String line4 = "&f/ISBorder On/Off &8(&7Bordo Abilitato/Disabilitato&8)";
		String line5 = "&f/ISBorder Reload &8(&7Ricarica i messaggi & la Gui&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Cambia il colore del bordo&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Il tuo bordo è stato attivato");
		msg.addDefault("ISBorder.Toggle.Off", "&7Il tuo bordo è stato disattivato");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Il tuo bordo è già attivato");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Il tuo bordo è già disattivato");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aAttivato");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cDisattivato");
		msg.addDefault("ISBorder.Reload", "&7Island Border è stato ricaricato con successo!");
		msg.addDefault("ISBorder.NotOnIsland", "&7Questo comando è disponibile solo sull'Isola");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cRosso");
		msg.addDefault("ISBorder.BorderColor.Green", "&aVerde");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bBlu");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Colore del Bordo dell' Isola cambiato!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7Non puoi cambiare il colore del bordo con lo stesso colore!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7Non hai il permesso di usare questo colore del bordo!");
		
		msg.addDefault("ISBorder.Cooldown", "&7Devi aspettare 5 secondi prima di cambiare di nuovo il bordo!");

		msg.options().copyDefaults(true);
		msgFileIT.save();
	}
	
	/**
	 * Traditional Chinese defaults for the TW file, with the same key set as the other writers.
	 */
	private void TW() {
		YamlConfiguration msg = msgFileTW.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&c你沒有權限使用該指令!");
		msg.addDefault("NoCommandsInConsole", "&c無法在控制台中使用該指令!");
		
		// ISB
		String line1 = "&7&m----------------&r &a島嶼邊界教學 &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7打開邊界設定選單&8)";
		String line3 = "&f/ISBorder Toggle &8(&7切換邊界開關&8)";
		String line4 = "&f/ISBorder On/Off &8(&7開啟或關閉邊界&8)";
		String line5 = "&f/ISBorder Reload &8(&7重新加載插件信息和選單&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7更改邊界顏色&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7你開啟了邊界");
		msg.addDefault("ISBorder.Toggle.Off", "&7你關閉了邊界");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7你的邊界已經在開啟狀態了");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7你的邊界已經在關閉狀態了");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&a開啟");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&c關閉");
		msg.addDefault("ISBorder.Reload", "&7Island Border 已成功重新加載!");
		msg.addDefault("ISBorder.NotOnIsland", "&7該指令只能在島嶼中使用");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&c紅色");
		msg.addDefault("ISBorder.BorderColor.Green", "&a綠色");
		msg.addDefault("ISBorder.BorderColor.Blue", "&b藍色");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7邊間顏色已改變!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7你不能更換相同顏色!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7您無權使用此邊框顏色!");
		
		msg.addDefault("ISBorder.Cooldown", "&7您必須等待5秒才能再次修改邊框！");

		msg.options().copyDefaults(true);
		msgFileTW.save();
	}
	
	/**
	 * Simplified Chinese defaults for the CN file, with the same eighteen keys as the others.
	 */
	private void CN() {
		YamlConfiguration msg = msgFileCN.getYml();
		
		msg.addDefault("NoPermission", "&c你没有权限执行此命令!");
		msg.addDefault("NoCommandsInConsole", "&c你不是玩家，无法执行命令!");
		
		// ISB
		String line1 = "&7&m----------------&r &aIsland Border 帮助 &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7打开设置岛屿边界的GUI&8)";
		String line3 = "&f/ISBorder Toggle &8(&7切换边界类型&8)";
		String line4 = "&f/ISBorder On/Off On/Off &8(&7打开/关闭 岛屿边界显示&8)";
		String line5 = "&f/ISBorder Reload &8(&7重载 Messages & Gui&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7更改边界颜色&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7边界已被切换");
		msg.addDefault("ISBorder.Toggle.Off", "&7你移除了边界");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7你已经开启了");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7你已经关闭了");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&a开启");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&c关闭");
		msg.addDefault("ISBorder.Reload", "&7成功重新载入插件!");
		msg.addDefault("ISBorder.NotOnIsland", "&7此命令只有在岛屿中时才可使用");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&c红");
		msg.addDefault("ISBorder.BorderColor.Green", "&a绿");
		msg.addDefault("ISBorder.BorderColor.Blue", "&b蓝");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Island Border 颜色已被更改!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7你不能使用同样的颜色来修改边界!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7您无权使用此边框颜色!");
		
		msg.addDefault("ISBorder.Cooldown", "&7在再次修改边框之前，您必须等待5秒钟!");
		
		msg.options().copyDefaults(true);
		msgFileCN.save();
	}
	
	/**
	 * Turkish defaults, written and saved through the TR handle only.
	 */
	private void TR() {
		YamlConfiguration msg = msgFileTR.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&cBu Komut İçin Yetkin YOK!");
		msg.addDefault("NoCommandsInConsole", "&cBunu Sadece Oyuncular Yapabilir!");
		
		// ISB
		String line1 = "&7&m----------------&r &aAda Sınırı Belirteci &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7Ada Sınırı Belirteci Menüsünü Açar&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Ada Sınırı Belirtecini Kapatır&8)";
		String line4 = "&f/ISBorder On/Off On/Off &8(&7Ada Sınırı Belirtecini Ayarlar&8)";
		String line5 = "&f/ISBorder Reload &8(&7Ada Sınırı Belirteci Eklentisini Yeniler&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Ada Sınırı Belirteci Rengini Değiştirir&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Ada Sınırı Belirtecin Aktif Edildi");
		msg.addDefault("ISBorder.Toggle.Off", "&7Ada Sınırı Belirtecin Kapatıldı");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Ada Sınırı Belirtecin Zaten Aktif");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Ada Sınırı Belirtecin Zaten Kapalı");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aAktif");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cKapalı");
		msg.addDefault("ISBorder.Reload", "&7Ada Sınırı Belirteci İçin Spawn Ayarlandı");
		msg.addDefault("ISBorder.NotOnIsland", "&7Bu Komutu Sadece Ada Kullanabilirsin");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cKırmızı");
		msg.addDefault("ISBorder.BorderColor.Green", "&aYeşil");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bMavi");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7Ada Sınırı Belirtecinin Rengi Değiştirildi!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7Ada Sınırı Belirtecin Zaten İstediğin Renkte!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7Bu kenarlık rengini kullanma izniniz yok!");
		
		msg.addDefault("ISBorder.Cooldown", "&7Sınırınızı değiştirmeden önce 5 saniye beklemeniz gerek!");

		msg.options().copyDefaults(true);
		msgFileTR.save();
	}
	
	/**
	 * Spanish defaults, from the last writer that createFile calls.
	 */
	private void ES() {
		YamlConfiguration msg = msgFileES.getYml();
		
		// GENERAL
		msg.addDefault("NoPermission", "&c¡No tiene permiso para ejecutar ese comando!");
		msg.addDefault("NoCommandsInConsole", "&c¡Ese Comando solo puede ser usado en la Consola!");
		
		// ISB
		String line1 = "&7&m----------------&r &aCmds Island Border &7&m----------------&r";
		String line2 = "&f/ISBorder &8(&7GUI De Configuración de el Borde&8)";
		String line3 = "&f/ISBorder Toggle &8(&7Activa/Desactiva la Borde&8)";
		String line4 = "&f/ISBorder On/Off On/Off &8(&7Activa o Desactiva el Borde de la Isla On/Off&8)";
		String line5 = "&f/ISBorder Reload &8(&7Recargas los Mensajes y el GUI&8)";
		String line6 = "&f/ISBorder SetColor <Blue, Red, Green> &8(&7Cambias el Color de el Borde&8)";
		String line7 = "&7&m----------------------------------------------------&r";
		msg.addDefault("ISBorder.Help", Arrays.asList(line1,line2,line3,line4,line5,line6,line7));
		msg.addDefault("ISBorder.Toggle.On", "&7Tu Borde ha sido Activado");
		msg.addDefault("ISBorder.Toggle.Off", "&7Tu Borde fue removido");
		msg.addDefault("ISBorder.AlreadyToggledOn", "&7Tu Borde ya está Activado");
		msg.addDefault("ISBorder.AlreadyToggledOff", "&7Tu Borde ya está Desactivado");
		msg.addDefault("ISBorder.PlaceholderAPI.Activated", "&aActivado");
		msg.addDefault("ISBorder.PlaceholderAPI.Deactivated", "&cDesactivado");
		msg.addDefault("ISBorder.Reload", "&7¡El Plugin Island Border fue recargado exitosamente!");
		msg.addDefault("ISBorder.NotOnIsland", "&7El Comando solo puede ser usado en una Isla");
		// BORDER COLOR
		msg.addDefault("ISBorder.BorderColor.Red", "&cRojo");
		msg.addDefault("ISBorder.BorderColor.Green", "&aVerde");
		msg.addDefault("ISBorder.BorderColor.Blue", "&bAzul");
		msg.addDefault("ISBorder.BorderColor.Changed", "&7¡El Color de tu Borde fue cambiado!");
		msg.addDefault("ISBorder.BorderColor.SameBorderColor", "&7¡No puedes cambiar el color del Borde al Mismo color!");
		msg.addDefault("ISBorder.BorderColor.NoPermission", "&7¡No tienes permiso para usar este color de borde!");
		
		msg.addDefault("ISBorder.Cooldown", "&7¡Espera 5 segundos para modificar tu Borde nuevamente!");

		msg.options().copyDefaults(true);
		msgFileES.save();
	}
	
	//|--------------------------------------------------------------------------------------------------------|
	//|												 		     						 						   |
	//|															LOAD FILES									   |
	//|																								   		   |
	//|--------------------------------------------------------------------------------------------------------|
	public void loadFile(){
		// Delegates to load on the selected handle only. The language it serves stays the one
		// fixed when this object was built, so this call cannot switch languages.
		msgFile.load();
	}
	
	// GENERAL
	
	public String NoPermission() {
		// Reads the key from msgFile's configuration and swaps every '&' for chr. The key must be
		// present there, because getString returns null for a path that has no value and no
		// default.
		return msgFile.getYml().getString("NoPermission").replace("&", chr);
	}
	
	public String NoCommandsInConsole() {
		// Same lookup-and-replace as NoPermission, for the top-level NoCommandsInConsole key.
		return msgFile.getYml().getString("NoCommandsInConsole").replace("&", chr);
	}
	
	// ISB
	
	public List<String> Help(){
		// Unlike the single-string getters, this runs the list through color, which converts '&'
		// only before a code character. A missing key gives an empty list from getStringList, so
		// the result is then empty.
		return color(msgFile.getYml().getStringList("ISBorder.Help"));
	}
	public String ToggleOn() {
		// Text for turning the border on. replace converts every '&', including a literal one, so
		// "&7A & B" would become "§7A § B".
		return msgFile.getYml().getString("ISBorder.Toggle.On").replace("&", chr);
	}
	public String ToggleOff() {
		return msgFile.getYml().getString("ISBorder.Toggle.Off").replace("&", chr);
	}
	public String AlreadyToggledOn() {
		// Shown when the border is already on; same lookup-and-replace pattern as the getters
		// above.
		return msgFile.getYml().getString("ISBorder.AlreadyToggledOn").replace("&", chr);
	}
	public String AlreadyToggledOff() {
		return msgFile.getYml().getString("ISBorder.AlreadyToggledOff").replace("&", chr);
	}
	public String PlaceholderAPIActivated() {
		// Word for the activated state under the PlaceholderAPI section, paired with
		// PlaceholderAPIDeactivated just below.
		return msgFile.getYml().getString("ISBorder.PlaceholderAPI.Activated").replace("&", chr);
	}
	public String PlaceholderAPIDeactivated() {
		return msgFile.getYml().getString("ISBorder.PlaceholderAPI.Deactivated").replace("&", chr);
	}
	public String Reload() {
		// Reload confirmation text, read from the ISBorder.Reload key of the selected language.
		return msgFile.getYml().getString("ISBorder.Reload").replace("&", chr);
	}
	public String NotOnIsland() {
		return msgFile.getYml().getString("ISBorder.NotOnIsland").replace("&", chr);
	}
	
	// COLORS
	
	public String RED(){
		// Display names for the three colors, each returned with its own code; the English
		// "&bBlue" from BLUE comes back as "§bBlue".
		return msgFile.getYml().getString("ISBorder.BorderColor.Red").replace("&", chr);
	}
	public String BLUE(){
		return msgFile.getYml().getString("ISBorder.BorderColor.Blue").replace("&", chr);
	}
	public String GREEN(){
		return msgFile.getYml().getString("ISBorder.BorderColor.Green").replace("&", chr);
	}
	public String ColorChanged(){
		// Reads ISBorder.BorderColor.Changed, where '.' is the path separator that addresses the
		// nested sections.
		return msgFile.getYml().getString("ISBorder.BorderColor.Changed").replace("&", chr);
	}
	public String SameBorderColor(){
		// Message for picking the color the border already has.
		return msgFile.getYml().getString("ISBorder.BorderColor.SameBorderColor").replace("&", chr);
	}
	
	public String CooldownMessage(){
		// Returns the cooldown text as stored; the number in it is not filled in from any value
		// here.
		return msgFile.getYml().getString("ISBorder.Cooldown").replace("&", chr);
	}
	public String NoPermissionColor() {
		// Color-permission text, distinct from NoPermission: this reads
		// ISBorder.BorderColor.NoPermission, while the general getter reads the top-level
		// NoPermission key.
		return msgFile.getYml().getString("ISBorder.BorderColor.NoPermission").replace("&", chr);
	}
	
	//|--------------------------------------------------------------------------------------------------------|
	//|												 		     						 						   |
	//|															METHODS										   |
	//|																								   		   |
	//|--------------------------------------------------------------------------------------------------------|
	
	private List<String> color(List<String> color) {
		// Builds a new list rather than editing the one passed in; an empty input gives an empty
		// result.
		List<String> cmessage = new ArrayList<String>();
		for(String s : color) {
			// translateAlternateColorCodes turns '&' into the section sign only when the next
			// character is a color or format code, so "&7&m--" becomes "§7§m--" while " & Gui"
			// stays unchanged.
			cmessage.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		
		return cmessage;
	}
	

}
